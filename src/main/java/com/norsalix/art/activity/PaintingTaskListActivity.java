package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.RemoveAdObserver;
import com.ixvonix.lib.TaskItem;
import com.ixvonix.lib.TaskStateHolder;
import com.norsalix.art.activity.fragment.DelegatingObserver;
import com.norsalix.art.activity.fragment.TaskSignDialog;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.ixvonix.lib.DailyConfig;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.widget.WidgetHelper;
import com.norsalix.art.widget.WidgetUpdatesKt;

/** The home screen: its bottom tabs switch between the app's main pages. */
public final class PaintingTaskListActivity extends BaseActivity {
    public BottomNavigationView bottomNavigation;
    /** Covers the screen while a page waits for something (e.g. an ad before an event opens). */
    public android.view.View loadingView;
    public com.norsalix.art.view.ItemClickCollectView collectAnimation;
    /** A remove-ads purchase completed on this screen. */
    public boolean removeAdsPurchased;
    public AdTicketViewModel adTicketViewModel;
    /** A push's extra: the daily tab opens with today's picture. */
    public static final String EXTRA_OPEN_TODAY_TASK = "open_today_task";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painting_task_list);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        loadingView = findViewById(R.id.home_loading);
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // tapping the tab of the page on show takes that page back to its top
        bottomNavigation.setOnItemReselectedListener(item -> {
            Fragment page = getSupportFragmentManager().findFragmentByTag("tab_" + item.getItemId());
            if (page instanceof BaseFragment) {
                ((BaseFragment) page).scrollToTop();
            }
        });
        adTicketViewModel = new ViewModelProvider(this, new AdTicketViewModelFactory(getApplication())).get(AdTicketViewModel.class);
        BillingViewModel billing = new ViewModelProvider(this).get(BillingViewModel.class);
        billing.purchaseResult.observe(this, sku -> removeAdsPurchased = billing.isPurchased());
        billing.watermarkRemovedData.observe(this, new DelegatingObserver(new RemoveAdObserver(this)));
        // the daily check-in opens from its entry while the remote value "checkin_reward" is set
        View checkIn = findViewById(R.id.iv_check_in);
        checkIn.setVisibility(FirebaseRemoteConfigManager.getInstance().getString("checkin_reward", "").isEmpty() ? View.GONE : View.VISIBLE);
        checkIn.setOnClickListener(v -> new TaskSignDialog().show(getSupportFragmentManager(), "taskSign"));
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(EXTRA_OPEN_TODAY_TASK, false)) {
                DailyTaskFragment.launchSource = "push";
                bottomNavigation.setSelectedItemId(R.id.tab_daily);
            }
            showTab(bottomNavigation.getSelectedItemId());
            openEvent(getIntent());
        }
    }

    /** Each return to the home screen shows the player's finished pictures on the home-screen widget. */
    @Override
    protected void onResume() {
        super.onResume();
        WidgetUpdatesKt.refreshWidget(this);
        // the developer screen's shortcuts name where the home screen goes next, once: a tab, My
        // Works' page (which My Works selects) or the daily tab's guides
        if (IntentHelper.isJoinTodayUnlockGuides) {
            IntentHelper.isJoinTodayUnlockGuides = false;
            Prefs.getPreferences(this).edit().remove("prefColorizeDailyTodayID").apply();
            IntentHelper.topTab = R.id.tab_daily;
        }
        if (IntentHelper.isJoinHalloweenPuzzles) {
            IntentHelper.isJoinHalloweenPuzzles = false;
            IntentHelper.topTab = R.id.tab_daily;
        }
        if (IntentHelper.viewPagerSelectedTab != null) {
            IntentHelper.topTab = R.id.tab_my_works;
        }
        if (IntentHelper.topTab != 0) {
            bottomNavigation.setSelectedItemId(IntentHelper.topTab);
            IntentHelper.topTab = 0;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openEvent(intent);
    }

    /** A push or widget intent that names an event hands its extras to the Event tab, which opens it. */
    private void openEvent(Intent intent) {
        if (intent.getStringExtra("key_move_to_subpage_key") == null && intent.getStringExtra("targetValue") == null) {
            return;
        }
        bottomNavigation.setSelectedItemId(R.id.tab_event);
        EventFragment page = (EventFragment) getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_event);
        page.requireArguments().putAll(intent.getExtras());
        if (page.getView() != null) {
            page.handleArguments();
        }
    }

    /** The home-screen widget's keeper. */
    public WidgetHelper widgetHelper() {
        return new WidgetHelper(this);
    }

    /** Shows the page of a tab, keeping the pages already made. */
    public void showTab(int tabId) {
        String tag = "tab_" + tabId;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (!tag.equals(page.getTag())) {
                transaction.hide(page);
            }
        }
        Fragment page = getSupportFragmentManager().findFragmentByTag(tag);
        if (page == null) {
            transaction.add(R.id.fragment_container, createPage(tabId, getIntent().getBooleanExtra(EXTRA_OPEN_TODAY_TASK, false)), tag);
        } else {
            transaction.show(page);
        }
        transaction.commitNow();
    }

    /** The library page loads its tasks again, and goes back to its top when asked. */
    public void refreshTasks(boolean scrollToTop) {
        Fragment page = getSupportFragmentManager().findFragmentByTag("tab_" + R.id.tab_library);
        if (page instanceof PaintingTaskListFragment) {
            ((PaintingTaskListFragment) page).reloadTasks();
            if (scrollToTop) {
                ((PaintingTaskListFragment) page).scrollToTop();
            }
        }
    }

    public void hideLoading() {
        loadingView.setVisibility(android.view.View.GONE);
    }

    /** While a task waits (e.g. for the video that unlocks it), the loading cover stays on the screen. */
    public static void applyTaskState(PaintingTaskListActivity activity, boolean waiting) {
        activity.loadingView.setVisibility(waiting ? View.VISIBLE : View.GONE);
    }

    /** The cell that shows the task on the page on show, or null when it is not on the screen. */
    @androidx.annotation.Nullable
    public TaskStateHolder findTaskHolder(TaskItem item) {
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page.isHidden() || !(page instanceof PaintingTaskListFragment) || ((PaintingTaskListFragment) page).rvTaskList == null) {
                continue;
            }
            PaintingTaskListFragment list = (PaintingTaskListFragment) page;
            for (int i = 0; i < list.rvTaskList.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.rvTaskList.getChildViewHolder(list.rvTaskList.getChildAt(i));
                com.norsalix.art.model.PaintingTaskBrief task = list.paintingTaskAdapter.getTaskAt(holder.getBindingAdapterPosition());
                if (holder instanceof TaskStateHolder && task != null && item.getId().equals(task.getId())) {
                    return (TaskStateHolder) holder;
                }
            }
        }
        return null;
    }

    private static Fragment createPage(int tabId, boolean openTodayTask) {
        switch (tabId) {
            case R.id.tab_event:
                EventFragment events = new EventFragment();
                events.setArguments(new Bundle());
                return events;
            case R.id.tab_library:
                return new PaintingTaskListFragment();
            case R.id.tab_daily:
                if (DailyConfig.isHalloweenMode()) {
                    // the Halloween form of the daily tab
                    Fragment halloween = new DailyBadgeFragment();
                    Bundle args = new Bundle();
                    args.putBoolean(EXTRA_OPEN_TODAY_TASK, openTodayTask);
                    halloween.setArguments(args);
                    return halloween;
                }
                return new DailyTaskFragment();
            case R.id.tab_discover:
                return new DiscoverFragment();
            case R.id.tab_my_works:
                return new MyWorksFragment();
            default:
                return new Fragment(R.layout.page_empty);
        }
    }

    /** The intent of the home screen. */
    public static final class IntentFactory {
        private IntentFactory() {
        }

        public static Intent createIntent(Context context) {
            return new Intent(context, PaintingTaskListActivity.class);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static Intent newIntent(Context context) {
            return IntentFactory.createIntent(context);
        }
    }
}
