package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.BaseFragment;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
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
        if (savedInstanceState == null) {
            showTab(bottomNavigation.getSelectedItemId());
            openEvent(getIntent());
        }
        WidgetUpdatesKt.refreshWidget(this);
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
            transaction.add(R.id.fragment_container, createPage(tabId), tag);
        } else {
            transaction.show(page);
        }
        transaction.commitNow();
    }

    public void hideLoading() {
        loadingView.setVisibility(android.view.View.GONE);
    }

    private static Fragment createPage(int tabId) {
        switch (tabId) {
            case R.id.tab_event:
                EventFragment events = new EventFragment();
                events.setArguments(new Bundle());
                return events;
            case R.id.tab_library:
                return new PaintingTaskListFragment();
            case R.id.tab_daily:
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
