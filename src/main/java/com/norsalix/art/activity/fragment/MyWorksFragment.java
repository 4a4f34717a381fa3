/*
 * Runs a tabbed "my works" screen. It has a ViewPager of child list fragments under four custom
 * tab headers, an optional account and sync panel, a horizontal achievement badge strip, a
 * scroll-to-top button and a floating ad-ticket counter. onViewCreated finds the views, builds the
 * pager adapter and view models, and registers observers tied to the view lifecycle. The pager's
 * page-change listener then keeps tab highlighting, the scroll button and analytics in step.
 * onActivityResult turns the two sign-in request codes into SyncManager state changes, a device
 * check, and then a sync or a fresh sign-in. The show*State methods pick which account panel is
 * visible. Fields checked with throwUninitialized end in an exception if read before onViewCreated
 * assigns them.
 */
package com.norsalix.art.activity.fragment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.coloring.games.paint.by.number.magic.color.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ixvonix.lib.AccountImageClickListener;
import com.ixvonix.lib.AccountStateObserver;
import com.ixvonix.lib.AccountViewModel;
import com.ixvonix.lib.AccountViewModelFactory;
import com.ixvonix.lib.AchievementBadgeAdapter;
import com.ixvonix.lib.ActivityClickListener;
import com.ixvonix.lib.ActivityFragmentClickListener;
import com.ixvonix.lib.ActivityUtils;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.AppConfig;
import com.norsalix.art.activity.AddWidgetActivity;
import com.norsalix.art.viewmodel.BadgeViewModel;
import com.ixvonix.lib.BadgeViewModelFactory;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BundleBuilder;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontCache;
import com.ixvonix.lib.FragmentClickListener;
import com.ixvonix.lib.FragmentObserver;
import com.ixvonix.lib.IndexedClickListener;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.Logs;
import com.ixvonix.lib.MyWorksActionListener;
import com.ixvonix.lib.MyWorksClickListener;
import com.ixvonix.lib.MyWorksObserver;
import com.ixvonix.lib.MyWorksViewModel;
import com.ixvonix.lib.MyWorksViewModelFactory;
import com.ixvonix.lib.NewBadgeClickListener;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.SelectableTabText;
import com.ixvonix.lib.SignInCallback;
import com.ixvonix.lib.Styleables;
import com.ixvonix.lib.SyncCallback;
import com.ixvonix.lib.SyncManager;
import com.ixvonix.lib.TaskRepository;
import com.ixvonix.lib.Toaster;
import kotlin.Unit;
import com.ixvonix.lib.UploadClickListener;
import com.norsalix.art.view.CustomViewPager;
import com.norsalix.art.activity.IntentHelper;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyWorksFragment extends BaseFragment {
    /**
     * Used as the log tag when the device-info check fails after sign-in.
     */
    public static final String TAG = MyWorksFragment.class.getSimpleName();
    /**
     * Assigned near the end of onViewCreated. onResume throws if it is still null, so it doubles
     * as a marker that view setup completed.
     */
    public MyWorksViewModel model;
    @Nullable
    public AccountViewModel accountViewModel;
    @Nullable
    public ViewGroup clContainer;

    /**
     * Found only when widgets are supported and a "view_widget" id resource exists. It is hidden
     * as soon as the "prefIsOpenWidgetPage" preference is true, and this is checked again on every
     * resume.
     */
    @Nullable
    public View viewWidget;
    public ViewPager pager;
    public MyWorksPagerAdapter pagerAdapter;

    public ConstraintLayout clTabInProgress;
    public AppCompatTextView tvTabInProgressLabel;
    public ConstraintLayout clTabDone;
    public AppCompatTextView tvTabDoneLabel;
    public AppCompatTextView tvTabDoneCount;
    /**
     * ScrollEnabledListener shows or hides this view and the tab-row variant below. Both may be
     * absent, so every use is null-checked.
     */
    @Nullable
    public View notHighlightArea;
    @Nullable
    public View notHighlightAreaTab;
    public ConstraintLayout clTabCollection;
    public AppCompatTextView tvTabCollectionLabel;
    public ConstraintLayout clTabUpload;
    public AppCompatTextView tvTabUploadLabel;
    public View vTopView;
    public View topSpace;
    public AppCompatImageView ivScrollToTop;
    @Nullable
    public AppCompatTextView tvFloatingAdTicketCount;
    /**
     * When non-null, ScrollEnabledListener passes each Boolean from the pager adapter's
     * onEditModeChanged on to it before changing any views.
     */
    @Nullable
    public ClickHandler<? super Boolean, Unit> onScrollEnabledChanged;
    @Nullable
    public AppCompatImageView ivNew;

    @Nullable
    public AppCompatImageView ivAccountImage;

    /**
     * Result for this code starts a sync only when RESULT_OK comes back and sync is enabled. The
     * intent data is not read.
     */
    private static final int REQUEST_CODE_LOGIN = 9000;
    /**
     * Result for this code is passed to LoginHelper.handleSignInResult first. The sync starts only
     * from its success callback.
     */
    private static final int REQUEST_CODE_LOGIN_MY_WORK = 9002;

    /**
     * The account panel views from here to tvLoggingOutAccountName are looked up only when sync is
     * enabled. They stay null otherwise, so showSyncingState and showSyncedState null-check each
     * one.
     */
    @Nullable
    public LinearLayout llNotLogIn;
    @Nullable
    public LinearLayout llLogInSyncing;
    @Nullable
    public AppCompatTextView tvSyncingAccountName;
    @Nullable
    public AppCompatTextView tvSyncingDescription;
    @Nullable
    public ConstraintLayout clLogInSynced;
    @Nullable
    public AppCompatTextView tvSyncedAccountName;
    @Nullable
    public AppCompatTextView tvSyncedFinishedPicturesValue;
    @Nullable
    public AppCompatTextView tvSyncedBadgeCount;
    @Nullable
    public AppCompatTextView tvSyncedBadgeCountValue;
    @Nullable
    public AppCompatTextView tvSyncedLastSyncTime;
    @Nullable
    public AppCompatTextView tvSyncedLastSyncTimeValue;
    @Nullable
    public LinearLayout llLogInLoggingOut;
    @Nullable
    public AppCompatTextView tvLoggingOutAccountName;
    @Nullable
    public ConstraintLayout clAchievementBadgeList;
    @Nullable
    public RecyclerView rvAchievementBadge;
    @Nullable
    public AchievementBadgeAdapter achievementAdapter;

    /**
     * Scoped to the activity rather than the fragment, so other screens of the same activity share
     * the ticket count. It is set only when FeatureFlags.enableAdTicket is true.
     */
    public AdTicketViewModel adTicketViewModel;

    /**
     * Reset to false on both the failure and success outcomes of the REQUEST_CODE_LOGIN_MY_WORK
     * sign-in.
     */
    public boolean isSyncing;

    @Nullable
    public AppCompatTextView tvClickToSync;

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_local_task_list_container, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Clearing the adapter lets it destroy its page items before the view is torn down.
        // onViewCreated installs a new adapter if the view is created again. If pager was never
        // assigned, an exception is thrown and super.onDestroyView is not reached.
        ViewPager viewPager = this.pager;
        if (viewPager != null) {
            viewPager.setAdapter(null);
            super.onDestroyView();
            return;
        }
        NullChecks.throwUninitialized("pager");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // the developer screen's card-event shortcut lands on the collection page, once
        if ("collection".equals(IntentHelper.viewPagerSelectedTab)) {
            // Clearing the static value first means a later resume does not jump again.
            IntentHelper.viewPagerSelectedTab = null;
            // Page 2 is chosen with smooth scroll off. pager is read here without the null check
            // used elsewhere, so this assumes onViewCreated has run.
            pager.setCurrentItem(2, false);
        }
        MyWorksViewModel viewModel = this.model;
        if (viewModel != null) {
            LinkedHashMap cache = TaskRepository.cache;
            // The task repository is refreshed on each resume, but only once model shows that view
            // setup has finished.
            TaskRepository.Companion.refresh();
            FragmentActivity activity = getActivity();
            if (activity != null && this.viewWidget != null) {
                View view = this.viewWidget;
                if (view != null) {
                    // This is checked again on every resume, so the widget entry disappears if the
                    // preference was turned on while the screen was away. For example, a stored
                    // true gives 8 (View.GONE) and false gives 0 (View.VISIBLE).
                    view.setVisibility(Prefs.getBoolean(activity, "prefIsOpenWidgetPage", false) ? 8 : 0);
                    // Each branch returns, so the exception below is reached only when model is
                    // null.
                    return;
                }
                return;
            }
            return;
        }
        NullChecks.throwUninitialized("model");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Boolean enableAchievement = FeatureFlags.enableAchievement;
        // The flag is a boxed Boolean that must be non-null before it is unboxed for the test
        // below. The show event is logged on every start while achievements are enabled.
        NullChecks.checkExpressionNotNull(enableAchievement, "enableAchievement");
        if (enableAchievement) {
            Analytics.Companion.logEvent(Analytics.COMPANION, "MyWorks_Honor_show");
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // With no host activity, nothing is set up, so every field keeps its default. model then
        // stays null and onResume would throw.
        if (activity == null) {
            return;
        }
        this.clContainer = (ViewGroup) view.findViewById(R.id.cl_container);
        if (AppConfig.isWidgetSupported()) {
            // The widget view is found by name rather than through R.id. An identifier of 0 means
            // the resource does not exist in this build, and the widget is skipped entirely.
            int identifier = view.getResources().getIdentifier("view_widget", "id", activity.getPackageName());
            if (identifier != 0) {
                View widgetView = view.findViewById(identifier);
                this.viewWidget = widgetView;
                if (widgetView != null) {
                    widgetView.setOnClickListener(v -> startActivity(new Intent(activity, AddWidgetActivity.class)));
                    widgetView.setVisibility(Prefs.getBoolean(activity, "prefIsOpenWidgetPage", false) ? 8 : 0);
                }
            }
        }
        View pagerView = view.findViewById(R.id.pager);
        NullChecks.checkExpressionNotNull(pagerView, "view.findViewById(R.id.pager)");
        this.pager = (ViewPager) pagerView;
        FragmentManager childFragmentManager = getChildFragmentManager();
        NullChecks.checkExpressionNotNull(childFragmentManager, "childFragmentManager");
        // The adapter uses the child fragment manager, so the page fragments are nested under this
        // fragment and follow its lifecycle.
        this.pagerAdapter = new MyWorksPagerAdapter(activity, childFragmentManager);
        MyWorksPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            // The adapter calls this handler with a Boolean. See ScrollEnabledListener for how the
            // overlays and swiping react to it.
            adapter.onEditModeChanged = new ScrollEnabledListener();
            adapter.onScrollListener = new LocalTaskListFragment.OnScrollListener() {
                @Override
                public final void onScroll() {
                    // forceLog is false during scrolling, so the show event is logged only when
                    // the button changes from hidden to visible.
                    MyWorksFragment.this.updateScrollToTopButton(false);
                }
            };
            ViewPager viewPager = this.pager;
            if (viewPager != null) {
                if (adapter != null) {
                    viewPager.setAdapter(adapter);
                    ViewPager viewPager2 = this.pager;
                    if (viewPager2 != null) {
                        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                            public final void onPageScrollStateChanged(int state) {
                            }

                            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
                            public final void onPageSelected(int position) {
                                MyWorksFragment.this.updateTabSelection(position);
                                MyWorksFragment.this.updateScrollToTopButton(true);
                                // Maps the page to an analytics suffix. For example, position 1
                                // gives "MyWorks_AchievePage_show" and position 0 gives
                                // "MyWorks_InprogressPage_show". Position 2 logs a separate
                                // onCreate event in the branch below, and position 3 falls through
                                // to "" and logs "MyWorks_show".
                                String str = position != 0 ? position != 1 ? position != 2 ? "" : "_CollectPage" : "_AchievePage" : "_InprogressPage";
                                if (position == 2) {
                                    Analytics.Companion.logEvent(Analytics.COMPANION, "MyWorks_CollectPage_onCreate");
                                } else {
                                    Analytics.Companion.logEvent(Analytics.COMPANION, "MyWorks" + str + "_show");
                                }
                            }
                        });
                        // All tab headers and labels must be found before updateTabSelection(0) is
                        // called below, because that method throws on any of them being null.
                        View tabInProgressView = view.findViewById(R.id.tab_in_progress);
                        NullChecks.checkExpressionNotNull(tabInProgressView, "view.findViewById(R.id.tab_in_progress)");
                        this.clTabInProgress = (ConstraintLayout) tabInProgressView;
                        this.notHighlightArea = view.findViewById(R.id.not_highlight_area);
                        // Found by resource name through BundleBuilder, unlike the required tabs,
                        // so it may be null. ScrollEnabledListener checks for that.
                        this.notHighlightAreaTab = BundleBuilder.findViewByName(activity, getResources(), "not_highlight_area_tab", "id", view);
                        View tabDoneView = view.findViewById(R.id.tab_done);
                        NullChecks.checkExpressionNotNull(tabDoneView, "view.findViewById(R.id.tab_done)");
                        this.clTabDone = (ConstraintLayout) tabDoneView;
                        View tabCollectionView = view.findViewById(R.id.tab_collection);
                        NullChecks.checkExpressionNotNull(tabCollectionView, "view.findViewById(R.id.tab_collection)");
                        this.clTabCollection = (ConstraintLayout) tabCollectionView;
                        View tabUploadView = view.findViewById(R.id.tab_upload);
                        NullChecks.checkExpressionNotNull(tabUploadView, "view.findViewById(R.id.tab_upload)");
                        this.clTabUpload = (ConstraintLayout) tabUploadView;
                        ConstraintLayout inProgressTab = this.clTabInProgress;
                        if (inProgressTab != null) {
                            inProgressTab.setOnClickListener(new FragmentClickListener(this, 4));
                            ConstraintLayout doneTab = this.clTabDone;
                            if (doneTab != null) {
                                doneTab.setOnClickListener(new MyWorksClickListener(this, 1));
                                Boolean enableCollection = FeatureFlags.enableCollection;
                                // With collections disabled, the tab is hidden here and its label
                                // is hidden again at the setVisibility call further down.
                                if (!enableCollection) {
                                    ConstraintLayout hiddenCollectionTab = this.clTabCollection;
                                    if (hiddenCollectionTab == null) {
                                        NullChecks.throwUninitialized("clTabCollection");
                                        throw null;
                                    }
                                    hiddenCollectionTab.setVisibility(View.GONE);
                                }
                                ConstraintLayout collectionTab = this.clTabCollection;
                                if (collectionTab != null) {
                                    collectionTab.setOnClickListener(new MyWorksActionListener(this, 1));
                                    ConstraintLayout uploadTab = this.clTabUpload;
                                    if (uploadTab != null) {
                                        uploadTab.setOnClickListener(new UploadClickListener(this, 0));
                                        View inProgressLabelView = view.findViewById(R.id.tab_in_progress_label);
                                        NullChecks.checkExpressionNotNull(inProgressLabelView, "view.findViewById(R.id.tab_in_progress_label)");
                                        this.tvTabInProgressLabel = (AppCompatTextView) inProgressLabelView;
                                        View doneLabelView = view.findViewById(R.id.tab_done_label);
                                        NullChecks.checkExpressionNotNull(doneLabelView, "view.findViewById(R.id.tab_done_label)");
                                        this.tvTabDoneLabel = (AppCompatTextView) doneLabelView;
                                        View doneCountView = view.findViewById(R.id.tab_done_count);
                                        NullChecks.checkExpressionNotNull(doneCountView, "view.findViewById(R.id.tab_done_count)");
                                        this.tvTabDoneCount = (AppCompatTextView) doneCountView;
                                        View collectionLabelView = view.findViewById(R.id.tab_collection_label);
                                        NullChecks.checkExpressionNotNull(collectionLabelView, "view.findViewById(R.id.tab_collection_label)");
                                        this.tvTabCollectionLabel = (AppCompatTextView) collectionLabelView;
                                        View uploadLabelView = view.findViewById(R.id.tab_upload_label);
                                        NullChecks.checkExpressionNotNull(uploadLabelView, "view.findViewById(R.id.tab_upload_label)");
                                        this.tvTabUploadLabel = (AppCompatTextView) uploadLabelView;
                                        AppCompatTextView collectionLabel = this.tvTabCollectionLabel;
                                        if (collectionLabel != null) {
                                            collectionLabel.setVisibility(enableCollection.booleanValue() ? 0 : 8);
                                            AppCompatTextView doneCount = this.tvTabDoneCount;
                                            if (doneCount != null) {
                                                // The done count starts at "0" until an observer
                                                // updates it.
                                                doneCount.setText("0");
                                                ViewPager viewPager3 = this.pager;
                                                if (viewPager3 != null) {
                                                    // Page 0 is already the pager's current item, so
                                                    // ViewPager does not fire onPageSelected for this
                                                    // call. Tab highlighting and the in-progress show
                                                    // event are therefore applied by hand on the next
                                                    // two lines.
                                                    viewPager3.setCurrentItem(0, false);
                                                    updateTabSelection(0);
                                                    Analytics.Companion.logEvent(Analytics.COMPANION, "MyWorks_InprogressPage_show");
                                                    View settingsView = view.findViewById(R.id.iv_settings);
                                                    NullChecks.checkExpressionNotNull(settingsView, "view.findViewById(R.id.iv_settings)");
                                                    ((AppCompatImageView) settingsView).setOnClickListener(new ActivityClickListener(activity, 1));
                                                    View topView = view.findViewById(R.id.top_view);
                                                    NullChecks.checkExpressionNotNull(topView, "view.findViewById(R.id.top_view)");
                                                    this.vTopView = topView;
                                                    View topSpaceView = view.findViewById(R.id.top_space);
                                                    NullChecks.checkExpressionNotNull(topSpaceView, "view.findViewById(R.id.top_space)");
                                                    this.topSpace = topSpaceView;
                                                    // This spacer is always hidden here, whatever the
                                                    // top-view settings are.
                                                    topSpaceView.setVisibility(View.GONE);
                                                    // When the top view is hidden, INVISIBLE keeps its
                                                    // space in the layout while GONE removes it.
                                                    // Compact-top-bar or lite mode gives GONE; otherwise
                                                    // it is INVISIBLE. When the setting is off, the view
                                                    // stays VISIBLE.
                                                    if (AppConfig.hideTopView.getValue()) {
                                                        if (!AppConfig.isCompactTopBar() && !AppConfig.isLiteMode()) {
                                                            View view2 = this.vTopView;
                                                            if (view2 != null) {
                                                                view2.setVisibility(View.INVISIBLE);
                                                            } else {
                                                                NullChecks.throwUninitialized("vTopView");
                                                                throw null;
                                                            }
                                                        } else {
                                                            View view3 = this.vTopView;
                                                            if (view3 != null) {
                                                                view3.setVisibility(View.GONE);
                                                            } else {
                                                                NullChecks.throwUninitialized("vTopView");
                                                                throw null;
                                                            }
                                                        }
                                                    } else {
                                                        View view4 = this.vTopView;
                                                        if (view4 != null) {
                                                            view4.setVisibility(View.VISIBLE);
                                                        } else {
                                                            NullChecks.throwUninitialized("vTopView");
                                                            throw null;
                                                        }
                                                    }
                                                    // The whole account and sync panel is wired only in
                                                    // this branch. When sync is off, its fields and
                                                    // accountViewModel stay null.
                                                    if (SyncManager.isSyncEnabled()) {
                                                        AppCompatImageView accountImage = (AppCompatImageView) view.findViewById(R.id.iv_account_image);
                                                        this.ivAccountImage = accountImage;
                                                        if (accountImage != null) {
                                                            accountImage.setOnClickListener(new AccountImageClickListener(activity, 0));
                                                        }
                                                        this.tvClickToSync = (AppCompatTextView) view.findViewById(R.id.tv_click_to_sync);
                                                        this.llNotLogIn = (LinearLayout) view.findViewById(R.id.ll_not_log_in);
                                                        ((View) this.llNotLogIn.getParent()).setVisibility(View.VISIBLE);
                                                        AppCompatTextView logInButton = (AppCompatTextView) view.findViewById(R.id.tv_log_in_button);
                                                        if (logInButton != null) {
                                                            logInButton.setOnClickListener(new IndexedClickListener(5, this, activity));
                                                        }
                                                        AppCompatTextView notLogInDescription = (AppCompatTextView) view.findViewById(R.id.tv_not_log_in_description);
                                                        this.llLogInSyncing = (LinearLayout) view.findViewById(R.id.ll_log_in_syncing);
                                                        this.tvSyncingAccountName = (AppCompatTextView) view.findViewById(R.id.tv_syncing_account_name);
                                                        AppCompatTextView syncingDescription = (AppCompatTextView) view.findViewById(R.id.tv_syncing_description);
                                                        this.tvSyncingDescription = syncingDescription;
                                                        if (syncingDescription != null) {
                                                            // The syncing text is formatted with 0 until a
                                                            // progress update arrives; showSyncingState resets
                                                            // it the same way.
                                                            syncingDescription.setText(getString(R.string.log_in_syncing, 0));
                                                        }
                                                        this.clLogInSynced = (ConstraintLayout) view.findViewById(R.id.cl_log_in_synced);
                                                        this.tvSyncedAccountName = (AppCompatTextView) view.findViewById(R.id.tv_synced_account_name);
                                                        AppCompatTextView syncedFinishedPictures = (AppCompatTextView) view.findViewById(R.id.tv_synced_finished_pictures);
                                                        this.tvSyncedFinishedPicturesValue = (AppCompatTextView) view.findViewById(R.id.tv_synced_finished_pictures_value);
                                                        this.tvSyncedBadgeCount = (AppCompatTextView) view.findViewById(R.id.tv_synced_badge_count);
                                                        this.tvSyncedBadgeCountValue = (AppCompatTextView) view.findViewById(R.id.tv_synced_badge_count_value);
                                                        // The badge count row is hidden when achievements
                                                        // are off or when sync details are hidden. The
                                                        // last-sync row below depends on hideSyncDetails
                                                        // alone.
                                                        if (!FeatureFlags.enableAchievement || AppConfig.hideSyncDetails()) {
                                                            AppCompatTextView badgeCount = this.tvSyncedBadgeCount;
                                                            if (badgeCount != null) {
                                                                badgeCount.setVisibility(View.GONE);
                                                            }
                                                            AppCompatTextView badgeCountValue = this.tvSyncedBadgeCountValue;
                                                            if (badgeCountValue != null) {
                                                                badgeCountValue.setVisibility(View.GONE);
                                                            }
                                                        }
                                                        this.tvSyncedLastSyncTime = (AppCompatTextView) view.findViewById(R.id.tv_synced_last_sync_time);
                                                        this.tvSyncedLastSyncTimeValue = (AppCompatTextView) view.findViewById(R.id.tv_synced_last_sync_time_value);
                                                        if (AppConfig.hideSyncDetails()) {
                                                            AppCompatTextView lastSyncTime = this.tvSyncedLastSyncTime;
                                                            if (lastSyncTime != null) {
                                                                lastSyncTime.setVisibility(View.GONE);
                                                            }
                                                            AppCompatTextView lastSyncTimeValue = this.tvSyncedLastSyncTimeValue;
                                                            if (lastSyncTimeValue != null) {
                                                                lastSyncTimeValue.setVisibility(View.GONE);
                                                            }
                                                        }
                                                        this.llLogInLoggingOut = (LinearLayout) view.findViewById(R.id.ll_log_in_logging_out);
                                                        this.tvLoggingOutAccountName = (AppCompatTextView) view.findViewById(R.id.tv_logging_out_account_name);
                                                        Application application = activity.getApplication();
                                                        NullChecks.checkExpressionNotNull(application, "parentActivity.application");
                                                        // ViewModelProvider on the fragment's own
                                                        // ViewModelStore returns the same AccountViewModel
                                                        // for this fragment each time the view is recreated.
                                                        // It creates a new one only the first time, through
                                                        // the factory.
                                                        AccountViewModel accountModel = new ViewModelProvider(getViewModelStore(), new AccountViewModelFactory(application)).get(AccountViewModel.class);
                                                        this.accountViewModel = accountModel;
                                                        // loginState holds a LiveData rather than a plain
                                                        // value. A null inner value means no login observer
                                                        // is registered.
                                                        LiveData loginState = (MutableLiveData) accountModel.loginState.getValue();
                                                        if (loginState != null) {
                                                            // Observing with the view lifecycle owner removes
                                                            // these observers automatically when the view is
                                                            // destroyed, so repeated onViewCreated calls do not
                                                            // stack them.
                                                            loginState.observe(getViewLifecycleOwner(), new AccountStateObserver(3, activity, this));
                                                        }
                                                        AccountViewModel accountModel2 = this.accountViewModel;
                                                        if (accountModel2 != null) {
                                                            LiveData syncState = (MutableLiveData) accountModel2.syncState.getValue();
                                                            if (syncState != null) {
                                                                syncState.observe(getViewLifecycleOwner(), new MyWorksObserver(this, 1));
                                                                // The shared SyncManager.syncProgress stream is
                                                                // observed only when syncState exists, together with
                                                                // the sync-state observer.
                                                                SyncManager.syncProgress.observe(getViewLifecycleOwner(), new MyWorksObserver(this, 2));
                                                            }
                                                        }
                                                    }
                                                    this.clAchievementBadgeList = (ConstraintLayout) view.findViewById(R.id.cl_achievement_badge_list);
                                                    // In lite mode, or with achievements off, the badge
                                                    // strip is hidden. Its click listener, adapter and
                                                    // layout manager are still set up below.
                                                    if (AppConfig.isLiteMode() || !FeatureFlags.enableAchievement) {
                                                        ConstraintLayout hiddenBadgeList = this.clAchievementBadgeList;
                                                        if (hiddenBadgeList != null) {
                                                            hiddenBadgeList.setVisibility(View.GONE);
                                                        }
                                                    }
                                                    ConstraintLayout badgeList = this.clAchievementBadgeList;
                                                    if (badgeList != null) {
                                                        badgeList.setOnClickListener(new ActivityFragmentClickListener(10, this, activity));
                                                    }
                                                    AchievementBadgeAdapter badgeAdapter = new AchievementBadgeAdapter(activity);
                                                    this.achievementAdapter = badgeAdapter;
                                                    // Badge taps go to AchievementClickListener, which
                                                    // launches AchievementActivity through this
                                                    // fragment.
                                                    badgeAdapter.clickListener = new AchievementClickListener(activity, this);
                                                    this.rvAchievementBadge = (RecyclerView) view.findViewById(R.id.rv_achievement_badge);
                                                    RecyclerView badgeRecycler = this.rvAchievementBadge;
                                                    if (badgeRecycler != null) {
                                                        badgeRecycler.setAdapter(this.achievementAdapter);
                                                    }
                                                    RecyclerView badgeRecycler2 = this.rvAchievementBadge;
                                                    if (badgeRecycler2 != null) {
                                                        getActivity();
                                                        // A span count of 1 with orientation 0 (horizontal)
                                                        // gives a single-row strip that scrolls sideways.
                                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                                                        gridLayoutManager.setOrientation(0);
                                                        badgeRecycler2.setLayoutManager(gridLayoutManager);
                                                    }
                                                    AppCompatTextView achievementTitle = (AppCompatTextView) view.findViewById(R.id.tv_achievement_title);
                                                    AppCompatImageView achievementMore = (AppCompatImageView) view.findViewById(R.id.iv_achievement_more);
                                                    if (achievementMore != null) {
                                                        achievementMore.setOnClickListener(new MyWorksClickListener(this, 0));
                                                    }
                                                    // The button is required; updateScrollToTopButton
                                                    // and scrollToTop throw if it was never found.
                                                    View scrollToTopView = view.findViewById(R.id.iv_scroll_to_top);
                                                    NullChecks.checkExpressionNotNull(scrollToTopView, "view.findViewById(R.id.iv_scroll_to_top)");
                                                    AppCompatImageView scrollToTopButton = (AppCompatImageView) scrollToTopView;
                                                    this.ivScrollToTop = scrollToTopButton;
                                                    scrollToTopButton.setOnClickListener(new MyWorksActionListener(this, 0));
                                                    // The floating ticket counter is found by resource
                                                    // name and may be null, so the ticket observers and
                                                    // the else branch below check before using it.
                                                    this.tvFloatingAdTicketCount = (AppCompatTextView) BundleBuilder.findViewByName(activity, getResources(), "tv_floating_ad_ticket_count", "id", view);
                                                    this.ivNew = (AppCompatImageView) view.findViewById(R.id.iv_new);
                                                    AppCompatImageView newIcon = this.ivNew;
                                                    if (newIcon != null) {
                                                        newIcon.setOnClickListener(new NewBadgeClickListener(12, this, activity));
                                                    }
                                                    Application application2 = activity.getApplication();
                                                    NullChecks.checkExpressionNotNull(application2, "parentActivity.application");
                                                    // Assigning model here marks view setup as finished
                                                    // for onResume. The in-progress observer is
                                                    // registered against the view lifecycle.
                                                    MyWorksViewModel worksModel = new ViewModelProvider(getViewModelStore(), new MyWorksViewModelFactory(application2, 1)).get(MyWorksViewModel.class);
                                                    this.model = worksModel;
                                                    worksModel.getLocalInProgressChanged().observe(getViewLifecycleOwner(), new MyWorksObserver(this, 0));
                                                    Application application3 = activity.getApplication();
                                                    NullChecks.checkExpressionNotNull(application3, "parentActivity.application");
                                                    // Badge changes are observed for the lifetime of the
                                                    // view. The inner LiveData is used without a null
                                                    // check.
                                                    BadgeViewModel badgeModel = new ViewModelProvider(getViewModelStore(), new BadgeViewModelFactory(application3)).get(BadgeViewModel.class);
                                                    ((LiveData) badgeModel.badges.getValue()).observe(getViewLifecycleOwner(), new FragmentObserver(this, 8));
                                                    Boolean enableAdTicket = FeatureFlags.enableAdTicket;
                                                    NullChecks.checkExpressionNotNull(enableAdTicket, "enableAdTicket");
                                                    // When ad tickets are enabled, the counter follows
                                                    // two streams: ticketCount sets its text and
                                                    // hideTicketCount sets its visibility. When they are
                                                    // disabled, the counter is simply hidden.
                                                    if (enableAdTicket.booleanValue()) {
                                                        Application application4 = activity.getApplication();
                                                        NullChecks.checkExpressionNotNull(application4, "parentActivity.application");
                                                        // The provider here is the activity, not the
                                                        // fragment, so the ticket view model outlives this
                                                        // fragment's view.
                                                        AdTicketViewModel ticketModel = new ViewModelProvider(activity, new AdTicketViewModelFactory(application4)).get(AdTicketViewModel.class);
                                                        this.adTicketViewModel = ticketModel;
                                                        LiveData ticketCount = ticketModel.ticketCount;
                                                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                        LambdaObserver ticketCountObserver = new LambdaObserver(new TicketCountListener());
                                                        ticketCount.observe(viewLifecycleOwner, ticketCountObserver);
                                                        AdTicketViewModel ticketModel2 = this.adTicketViewModel;
                                                        if (ticketModel2 == null) {
                                                            NullChecks.throwUninitialized("adTicketViewModel");
                                                            throw null;
                                                        }
                                                        LiveData hideTicketCount = ticketModel2.hideTicketCount;
                                                        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                                        LambdaObserver ticketVisibilityObserver = new LambdaObserver(new TicketVisibilityListener());
                                                        hideTicketCount.observe(viewLifecycleOwner2, ticketVisibilityObserver);
                                                    } else {
                                                        AppCompatTextView ticketCountView = this.tvFloatingAdTicketCount;
                                                        if (ticketCountView != null) {
                                                            ticketCountView.setVisibility(View.GONE);
                                                        }
                                                    }
                                                    Bundle arguments = getArguments();
                                                    if (arguments != null) {
                                                        // Bundle.getInt returns 0 when the key is absent, so
                                                        // arguments without this key still move the pager to
                                                        // page 0. A stored value of 2, for example, opens
                                                        // the third page without animation. This page change
                                                        // does fire onPageSelected.
                                                        int intValue = arguments.getInt("key_move_to_subpage_int");
                                                        ViewPager viewPager4 = this.pager;
                                                        if (viewPager4 == null) {
                                                            NullChecks.throwUninitialized("pager");
                                                            throw null;
                                                        }
                                                        viewPager4.setCurrentItem(intValue, false);
                                                    }
                                                    // This runs last, so hiding the collection and
                                                    // upload tabs overrides any visibility set earlier
                                                    // in this method.
                                                    if (AppConfig.hideExtraTabs()) {
                                                        ConstraintLayout hiddenCollection = this.clTabCollection;
                                                        if (hiddenCollection == null) {
                                                            NullChecks.throwUninitialized("clTabCollection");
                                                            throw null;
                                                        }
                                                        hiddenCollection.setVisibility(View.GONE);
                                                        ConstraintLayout hiddenUpload = this.clTabUpload;
                                                        if (hiddenUpload == null) {
                                                            NullChecks.throwUninitialized("clTabUpload");
                                                            throw null;
                                                        }
                                                        hiddenUpload.setVisibility(View.GONE);
                                                    }
                                                    // Every else branch below pairs with one of the
                                                    // nested null checks above and ends in an exception.
                                                    return;
                                                }
                                                NullChecks.throwUninitialized("pager");
                                                throw null;
                                            }
                                            NullChecks.throwUninitialized("tvTabDoneCount");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("tvTabCollectionLabel");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("clTabUpload");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("clTabCollection");
                                throw null;
                            }
                            NullChecks.throwUninitialized("clTabDone");
                            throw null;
                        }
                        NullChecks.throwUninitialized("clTabInProgress");
                        throw null;
                    }
                    NullChecks.throwUninitialized("pager");
                    throw null;
                } else {
                    NullChecks.throwUninitialized("pagerAdapter");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("pager");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("pagerAdapter");
            throw null;
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is done when the fragment has lost its activity, because the callbacks need the
        // activity as context and for SyncManager.
        super.onActivityResult(requestCode, resultCode, data);
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // RESULT_OK is -1. A code 9000 success skips straight to the sync-enabled check below;
            // code 9002 success goes through LoginHelper first. Any other code or result returns
            // without action.
            if (requestCode != REQUEST_CODE_LOGIN || resultCode != -1) {
                if (requestCode == REQUEST_CODE_LOGIN_MY_WORK && resultCode == -1) {
                    // The callbacks capture the activity. Both outcomes clear isSyncing; only
                    // success moves on to the SYNCING state and the device check.
                    LoginHelper.handleSignInResult(activity, data, new LoginHelper.LoginCallback() {
                        @Override
                        public final void onFailure() {
                            Context context = activity;
                            String string = context.getString(R.string.log_in_failed);
                            NullChecks.checkExpressionNotNull(string, "parentActivity.getString(R.string.log_in_failed)");
                            Toaster.Companion.makeText(context, string, Toast.LENGTH_LONG).show();
                            MyWorksFragment.this.isSyncing = false;
                        }

                        @Override
                        public final void onSuccess() {
                            MyWorksFragment.this.isSyncing = false;
                            // The state is set to SYNCING before the device check, so observers of
                            // syncState see sync in progress while the check runs.
                            SyncManager.setSyncState(activity, "SYNCING");
                            // The device check has four outcomes. Failure logs, shows a toast and
                            // sets FAILED; ready starts a sync through onAccountReady; the two
                            // sign-in outcomes call signIn with or without a prompt.
                            SyncManager.checkDeviceInfo(activity, new SyncManager.DeviceCheckCallback() {
                                @Override
                                public final void onFailure(@NotNull Throwable th) {
                                    String str = MyWorksFragment.TAG;
                                    Logs.debug(str, "check device info failed: " + th.getMessage());
                                    Context context = activity;
                                    String string = context.getString(R.string.log_in_failed);
                                    NullChecks.checkExpressionNotNull(string, "parentActivity.getString(R.string.log_in_failed)");
                                    Toaster.Companion.makeText(context, string, Toast.LENGTH_LONG).show();
                                    SyncManager syncManager = SyncManager.INSTANCE;
                                    FragmentActivity fragmentActivity = activity;
                                    syncManager.getClass();
                                    SyncManager.setSyncState(fragmentActivity, "FAILED");
                                }

                                @Override
                                public final void onReady() {
                                    MyWorksFragment.onAccountReady(MyWorksFragment.this);
                                }

                                @Override
                                public final void onSignInWithPrompt() {
                                    MyWorksFragment.signIn(MyWorksFragment.this, true);
                                }

                                @Override
                                public final void onSignInWithoutPrompt() {
                                    MyWorksFragment.signIn(MyWorksFragment.this, false);
                                }
                            });
                        }
                    });
                    return;
                }
                return;
            }
            // Code 9000 does not call handleSignInResult. When sync is enabled, it starts the same
            // SYNCING state and device check as the other request code.
            if (SyncManager.isSyncEnabled()) {
                SyncManager.setSyncState(activity, "SYNCING");
                SyncManager.checkDeviceInfo(activity, new SyncManager.DeviceCheckCallback() {
                    @Override
                    public final void onFailure(@NotNull Throwable th) {
                        String str = MyWorksFragment.TAG;
                        Logs.debug(str, "check device info failed: " + th.getMessage());
                        Context context = activity;
                        String string = context.getString(R.string.log_in_failed);
                        NullChecks.checkExpressionNotNull(string, "parentActivity.getString(R.string.log_in_failed)");
                        Toaster.Companion.makeText(context, string, Toast.LENGTH_LONG).show();
                        SyncManager syncManager = SyncManager.INSTANCE;
                        FragmentActivity fragmentActivity = activity;
                        syncManager.getClass();
                        // FAILED replaces the SYNCING state set above, so the panel does not
                        // remain in the syncing state after a failed check.
                        SyncManager.setSyncState(fragmentActivity, "FAILED");
                    }

                    @Override
                    public final void onReady() {
                        MyWorksFragment.onAccountReady(MyWorksFragment.this);
                    }

                    @Override
                    public final void onSignInWithPrompt() {
                        MyWorksFragment.signIn(MyWorksFragment.this, true);
                    }

                    @Override
                    public final void onSignInWithoutPrompt() {
                        MyWorksFragment.signIn(MyWorksFragment.this, false);
                    }
                });
            }
        }
    }

    /**
     * Static, with the fragment passed in, so the anonymous callbacks can call it. It does nothing
     * once the fragment has no activity, for example after it is detached while the check is
     * running.
     */
    public static void onAccountReady(MyWorksFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            SyncManager.sync(activity, new SyncCallback(activity, fragment));
        }
    }

    /**
     * showAlert is true for the prompted path and false for the silent one. As with
     * onAccountReady, a detached fragment makes this a no-op.
     */
    public static void signIn(MyWorksFragment fragment, boolean showAlert) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            SyncManager.signIn(activity, new SignInCallback(activity, fragment), showAlert);
        }
    }

    /**
     * Receives the adapter's Boolean. When true, it shows both overlay views and turns off page
     * swiping. When false, it hides them with GONE and turns swiping back on.
     */
    public class ScrollEnabledListener extends LambdaBase implements ClickHandler {
        public ScrollEnabledListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The value is cast to Boolean and unboxed, so the adapter must never send null.
            boolean booleanValue = ((Boolean) obj).booleanValue();
            ClickHandler<? super Boolean, Unit> listener = MyWorksFragment.this.onScrollEnabledChanged;
            if (listener != null) {
                // The external hook hears the value before any view changes.
                listener.invoke(Boolean.valueOf(booleanValue));
            }
            View highlightArea = MyWorksFragment.this.notHighlightArea;
            int i = 0;
            if (highlightArea != null) {
                highlightArea.setVisibility(booleanValue ? 0 : 8);
            }
            View highlightAreaTab = MyWorksFragment.this.notHighlightAreaTab;
            if (highlightAreaTab != null) {
                if (!booleanValue) {
                    i = 8;
                }
                highlightAreaTab.setVisibility(i);
            }
            ViewPager viewPager = MyWorksFragment.this.pager;
            CustomViewPager customViewPager = null;
            if (viewPager == null) {
                NullChecks.throwUninitialized("pager");
                throw null;
            } else if (viewPager instanceof CustomViewPager) {
                customViewPager = (CustomViewPager) viewPager;
            }
            if (customViewPager != null) {
                // Only a CustomViewPager can switch swiping; a plain ViewPager keeps swiping
                // enabled. A missing pager throws instead.
                customViewPager.setPageScrollEnabled(!booleanValue);
            }
            return Unit.INSTANCE;
        }
    }

    public class TicketCountListener extends LambdaBase implements ClickHandler {
        public TicketCountListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Integer num = (Integer) obj;
            TextView textView = MyWorksFragment.this.tvFloatingAdTicketCount;
            if (textView != null) {
                // The count goes into the multiply_n string resource as its format argument. For
                // example, 3 is passed as the single argument.
                textView.setText(MyWorksFragment.this.getString(R.string.multiply_n, num));
            }
            return Unit.INSTANCE;
        }
    }

    public class TicketVisibilityListener extends LambdaBase implements ClickHandler {
        public TicketVisibilityListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Boolean bool = (Boolean) obj;
            TextView textView = MyWorksFragment.this.tvFloatingAdTicketCount;
            if (textView != null) {
                NullChecks.checkExpressionNotNull(bool, "it");
                // true hides the counter with 8 (GONE) and false shows it with 0. A null value
                // fails the non-null check.
                textView.setVisibility(bool.booleanValue() ? 8 : 0);
            }
            return Unit.INSTANCE;
        }
    }

    @Override // com.ixvonix.lib.BaseFragment
    public final void scrollToTop() {
        MyWorksPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null && this.ivScrollToTop != null) {
            ViewPager viewPager = this.pager;
            if (viewPager == null) {
                NullChecks.throwUninitialized("pager");
                throw null;
            } else {
                Fragment currentFragment = adapter.getFragment(viewPager.getCurrentItem());
                LocalTaskListFragment localTaskListFragment = null;
                if (currentFragment instanceof LocalTaskListFragment) {
                    localTaskListFragment = (LocalTaskListFragment) currentFragment;
                }
                if (localTaskListFragment != null) {
                    RecyclerView localList = localTaskListFragment.mRvPaintingTaskList;
                    if (localList != null) {
                        localList.scrollToPosition(0);
                    }
                }
                MyWorksPagerAdapter adapter2 = this.pagerAdapter;
                if (adapter2 != null) {
                    ViewPager viewPager2 = this.pager;
                    if (viewPager2 != null) {
                        // The current page is fetched again for the second type check. Only one of
                        // the two casts can succeed for the same page.
                        Fragment currentFragment2 = adapter2.getFragment(viewPager2.getCurrentItem());
                        PaintingTaskListFragment paintingTaskListFragment = null;
                        if (currentFragment2 instanceof PaintingTaskListFragment) {
                            paintingTaskListFragment = (PaintingTaskListFragment) currentFragment2;
                        }
                        if (paintingTaskListFragment != null) {
                            RecyclerView paintingList = paintingTaskListFragment.rvTaskList;
                            if (paintingList != null) {
                                paintingList.scrollToPosition(0);
                            }
                        }
                        AppCompatImageView scrollToTopButton = this.ivScrollToTop;
                        if (scrollToTopButton != null) {
                            scrollToTopButton.setVisibility(View.GONE);
                        } else {
                            NullChecks.throwUninitialized("ivScrollToTop");
                            throw null;
                        }
                    } else {
                        NullChecks.throwUninitialized("pager");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("pagerAdapter");
                    throw null;
                }
            }
        }
    }

    /**
     * Marks the header and label at the given position as selected. Positions 0 to 3 map to in
     * progress, done, collection and upload. Any other value leaves all four unselected. It then
     * restyles SelectableTabText labels and, when enabled, swaps typefaces. Any tab or label that
     * was never assigned ends in an exception.
     */
    public final void updateTabSelection(int position) {
        ConstraintLayout inProgressTab = this.clTabInProgress;
        if (inProgressTab != null) {
            inProgressTab.setSelected(position == 0);
            ConstraintLayout doneTab = this.clTabDone;
            if (doneTab != null) {
                doneTab.setSelected(position == 1);
                ConstraintLayout collectionTab = this.clTabCollection;
                if (collectionTab != null) {
                    collectionTab.setSelected(position == 2);
                    ConstraintLayout uploadTab = this.clTabUpload;
                    if (uploadTab != null) {
                        uploadTab.setSelected(position == 3);
                        AppCompatTextView inProgressLabel = this.tvTabInProgressLabel;
                        if (inProgressLabel != null) {
                            inProgressLabel.setSelected(position == 0);
                            AppCompatTextView doneLabel = this.tvTabDoneLabel;
                            if (doneLabel != null) {
                                doneLabel.setSelected(position == 1);
                                AppCompatTextView collectionLabel = this.tvTabCollectionLabel;
                                if (collectionLabel != null) {
                                    collectionLabel.setSelected(position == 2);
                                    AppCompatTextView uploadLabel = this.tvTabUploadLabel;
                                    if (uploadLabel != null) {
                                        uploadLabel.setSelected(position == 3);
                                        // Restyling happens after every setSelected call, because
                                        // updateTabTextStyle reads isSelected. The done count is
                                        // not passed to setSelected here, so its style follows
                                        // whatever selected state it already has.
                                        AppCompatTextView inProgressText = this.tvTabInProgressLabel;
                                        if (inProgressText != null) {
                                            SelectableTabText inProgressStyle = inProgressText instanceof SelectableTabText ? (SelectableTabText) inProgressText : null;
                                            if (inProgressStyle != null) {
                                                updateTabTextStyle(inProgressStyle);
                                            }
                                            AppCompatTextView doneText = this.tvTabDoneLabel;
                                            if (doneText != null) {
                                                SelectableTabText doneStyle = doneText instanceof SelectableTabText ? (SelectableTabText) doneText : null;
                                                if (doneStyle != null) {
                                                    updateTabTextStyle(doneStyle);
                                                }
                                                AppCompatTextView doneCount = this.tvTabDoneCount;
                                                if (doneCount != null) {
                                                    SelectableTabText doneCountStyle = doneCount instanceof SelectableTabText ? (SelectableTabText) doneCount : null;
                                                    if (doneCountStyle != null) {
                                                        updateTabTextStyle(doneCountStyle);
                                                    }
                                                    AppCompatTextView collectionText = this.tvTabCollectionLabel;
                                                    if (collectionText != null) {
                                                        SelectableTabText collectionStyle = collectionText instanceof SelectableTabText ? (SelectableTabText) collectionText : null;
                                                        if (collectionStyle != null) {
                                                            updateTabTextStyle(collectionStyle);
                                                        }
                                                        AppCompatTextView uploadText = this.tvTabUploadLabel;
                                                        if (uploadText != null) {
                                                            SelectableTabText uploadStyle = uploadText instanceof SelectableTabText ? (SelectableTabText) uploadText : null;
                                                            if (uploadStyle != null) {
                                                                updateTabTextStyle(uploadStyle);
                                                            }
                                                            // Typefaces change only when medium or bold text is
                                                            // enabled. Otherwise the SelectableTabText styling
                                                            // above is the only visual change.
                                                            if (AppConfig.textMediumOrBoldEnabled.getValue()) {
                                                                AppCompatTextView inProgressLabelView = this.tvTabInProgressLabel;
                                                                if (inProgressLabelView != null) {
                                                                    applyTabTypeface(inProgressLabelView, position == 0);
                                                                    AppCompatTextView doneLabelView = this.tvTabDoneLabel;
                                                                    if (doneLabelView != null) {
                                                                        applyTabTypeface(doneLabelView, position == 1);
                                                                        AppCompatTextView collectionLabelView = this.tvTabCollectionLabel;
                                                                        if (collectionLabelView != null) {
                                                                            applyTabTypeface(collectionLabelView, position == 2);
                                                                            AppCompatTextView uploadLabelView = this.tvTabUploadLabel;
                                                                            if (uploadLabelView != null) {
                                                                                applyTabTypeface(uploadLabelView, position == 3);
                                                                            } else {
                                                                                NullChecks.throwUninitialized("tvTabUploadLabel");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            NullChecks.throwUninitialized("tvTabCollectionLabel");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        NullChecks.throwUninitialized("tvTabDoneLabel");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    NullChecks.throwUninitialized("tvTabInProgressLabel");
                                                                    throw null;
                                                                }
                                                            }
                                                            return;
                                                        }
                                                        NullChecks.throwUninitialized("tvTabUploadLabel");
                                                        throw null;
                                                    }
                                                    NullChecks.throwUninitialized("tvTabCollectionLabel");
                                                    throw null;
                                                }
                                                NullChecks.throwUninitialized("tvTabDoneCount");
                                                throw null;
                                            }
                                            NullChecks.throwUninitialized("tvTabDoneLabel");
                                            throw null;
                                        }
                                        NullChecks.throwUninitialized("tvTabInProgressLabel");
                                        throw null;
                                    }
                                    NullChecks.throwUninitialized("tvTabUploadLabel");
                                    throw null;
                                }
                                NullChecks.throwUninitialized("tvTabCollectionLabel");
                                throw null;
                            }
                            NullChecks.throwUninitialized("tvTabDoneLabel");
                            throw null;
                        }
                        NullChecks.throwUninitialized("tvTabInProgressLabel");
                        throw null;
                    }
                    NullChecks.throwUninitialized("clTabUpload");
                    throw null;
                }
                NullChecks.throwUninitialized("clTabCollection");
                throw null;
            }
            NullChecks.throwUninitialized("clTabDone");
            throw null;
        }
        NullChecks.throwUninitialized("clTabInProgress");
        throw null;
    }

    /**
     * The style is chosen from the view's current selected state, so callers must update that
     * state first.
     */
    public static void updateTabTextStyle(SelectableTabText tabText) {
        if (tabText.isSelected()) {
            tabText.applySelectedStyle();
        } else {
            tabText.applyUnselectedStyle();
        }
    }

    /**
     * A selected tab gets a bold or Roboto Medium typeface. An unselected tab gets the typeface
     * built from MineTabDefaultStyle.
     */
    public final void applyTabTypeface(AppCompatTextView tabView, boolean selected) {
        if (selected) {
            Typeface typeface;
            // Either Roboto flag picks the cached Roboto-Medium.ttf font. With neither flag set,
            // the tab uses the platform's default bold.
            if (!AppConfig.useRobotoMediumTabs() && !AppConfig.useRobotoMediumFont()) {
                typeface = Typeface.DEFAULT_BOLD;
            } else {
                Context context = tabView.getContext();
                NullChecks.checkExpressionNotNull(context, "tabView.context");
                typeface = FontCache.Companion.get(context, "Roboto-Medium.ttf");
            }
            tabView.setTypeface(typeface);
            return;
        }
        Context context = getContext();
        if (context != null) {
            // Index 10 of the styled attributes is passed to Typeface.create as the family name,
            // and index 2 as the style, with 0 as the default. If the fragment has no context, the
            // unselected tab keeps its current typeface.
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(R.style.MineTabDefaultStyle, Styleables.TextAppearance);
            if (obtainStyledAttributes != null) {
                tabView.setTypeface(Typeface.create(obtainStyledAttributes.getString(10), obtainStyledAttributes.getInt(2, 0)));
                // The TypedArray is recycled once the two values are read, as the platform
                // requires.
                obtainStyledAttributes.recycle();
            }
        }
    }

    public final void loadAccountImage() {
        FragmentActivity activity = getActivity();
        if (activity != null && this.ivAccountImage != null) {
            // Glide is not started for an activity that ActivityUtils reports as not alive.
            if (ActivityUtils.isAlive(activity)) {
                RequestManager requestManager = Glide.with(activity);
                // With no signed-in Firebase user, the model passed to Glide is null, so Glide
                // shows the img_account fallback. A signed-in user's photo URL is loaded and
                // cropped to a circle.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                ((RequestBuilder) ((RequestBuilder) requestManager.load(user != null ? user.getPhotoUrl() : null).circleCrop()).fallback(R.drawable.img_account)).into(this.ivAccountImage);
            }
        }
    }

    public final void showSyncingState() {
        LinearLayout linearLayout = this.llNotLogIn;
        // Returns immediately when llNotLogIn is already visible, so repeated calls do no work. It
        // also returns when sync is off and the panel views are null: llNotLogIn then fails the
        // null test and falls through to the steps below, all of which null-check.
        if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        loadAccountImage();
        TextView textView = this.tvSyncingAccountName;
        if (textView != null) {
            // Both account names are cleared, and the syncing text is reset to the 0 form used at
            // setup.
            textView.setText("");
        }
        TextView textView2 = this.tvSyncedAccountName;
        if (textView2 != null) {
            textView2.setText("");
        }
        TextView textView3 = this.tvSyncingDescription;
        if (textView3 != null) {
            textView3.setText(getString(R.string.log_in_syncing, 0));
        }
        LinearLayout linearLayout2 = this.llNotLogIn;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.VISIBLE);
        }
        LinearLayout linearLayout3 = this.llLogInSyncing;
        if (linearLayout3 != null) {
            // INVISIBLE rather than GONE keeps the other panels' space in the layout, so the
            // account area does not change height when panels are switched.
            linearLayout3.setVisibility(View.INVISIBLE);
        }
        ConstraintLayout constraintLayout = this.clLogInSynced;
        if (constraintLayout != null) {
            constraintLayout.setVisibility(View.INVISIBLE);
        }
        LinearLayout linearLayout4 = this.llLogInLoggingOut;
        if (linearLayout4 != null) {
            linearLayout4.setVisibility(View.INVISIBLE);
        }
        AppCompatTextView appCompatTextView = this.tvClickToSync;
        if (appCompatTextView != null) {
            appCompatTextView.setVisibility(View.GONE);
        }
        AppCompatTextView appCompatTextView2 = this.tvTabDoneCount;
        if (appCompatTextView2 != null) {
            // The done-count view is required; the method throws if it was never assigned. The
            // login button event is logged each time this panel switch runs.
            appCompatTextView2.setVisibility(View.VISIBLE);
            Analytics.Companion.logEvent(Analytics.COMPANION, "Login_MyWorkButton_onCreate");
            return;
        }
        NullChecks.throwUninitialized("tvTabDoneCount");
        throw null;
    }

    public final void showSyncedState(String str) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TextView textView = this.tvSyncedLastSyncTimeValue;
            if (textView != null) {
                // The last-sync time is written before the early return, so it is refreshed even
                // when the synced panel is already showing.
                textView.setText(str);
            }
            ConstraintLayout constraintLayout = this.clLogInSynced;
            // If the synced panel is already visible, the account image, name and panel visibility
            // are left as they are.
            if (constraintLayout != null && constraintLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            loadAccountImage();
            String accountName = LoginHelper.getAccountName(activity);
            TextView textView2 = this.tvSyncedAccountName;
            if (textView2 != null) {
                textView2.setText(accountName);
            }
            LinearLayout linearLayout = this.llNotLogIn;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.INVISIBLE);
            }
            LinearLayout linearLayout2 = this.llLogInSyncing;
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.INVISIBLE);
            }
            ConstraintLayout constraintLayout2 = this.clLogInSynced;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout3 = this.llLogInLoggingOut;
            if (linearLayout3 != null) {
                linearLayout3.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Shows the scroll-to-top button once the visible list is scrolled past the threshold.
    public final void updateScrollToTopButton(boolean forceLog) {
        int threshold;
        // The threshold is the pager's own height when scrollTopAfterFirstPage is on, and 0
        // otherwise. For example, with a 1200 px pager, an offset of 1300 shows the button and 800
        // hides it. With threshold 0, any scroll above the top shows it.
        if (AppConfig.scrollTopAfterFirstPage()) {
            ViewPager heightPager = this.pager;
            if (heightPager == null) {
                NullChecks.throwUninitialized("pager");
                throw null;
            }
            threshold = heightPager.getHeight();
        } else {
            threshold = 0;
        }
        MyWorksPagerAdapter adapter = this.pagerAdapter;
        if (adapter == null) {
            NullChecks.throwUninitialized("pagerAdapter");
            throw null;
        }
        ViewPager viewPager = this.pager;
        if (viewPager == null) {
            NullChecks.throwUninitialized("pager");
            throw null;
        }
        // The current page is tested first as a LocalTaskListFragment and then, in the else
        // branch, as a PaintingTaskListFragment. A page of neither type counts as not scrolled
        // down.
        Fragment currentFragment = adapter.getFragment(viewPager.getCurrentItem());
        LocalTaskListFragment localTaskListFragment;
        if (currentFragment instanceof LocalTaskListFragment) {
            localTaskListFragment = (LocalTaskListFragment) currentFragment;
        } else {
            localTaskListFragment = null;
        }
        boolean scrolledDown;
        if (localTaskListFragment != null) {
            View localListView = localTaskListFragment.mRvPaintingTaskList;
            // A missing or non-visible list counts as not scrolled down, so the button is hidden.
            if (localListView == null || localListView.getVisibility() != View.VISIBLE) {
                scrolledDown = false;
            } else {
                RecyclerView localList = localTaskListFragment.mRvPaintingTaskList;
                if (localList == null) {
                    NullChecks.throwUninitialized("mRvPaintingTaskList");
                    throw null;
                }
                scrolledDown = localList.computeVerticalScrollOffset() > threshold;
            }
        } else {
            MyWorksPagerAdapter adapter2 = this.pagerAdapter;
            if (adapter2 == null) {
                NullChecks.throwUninitialized("pagerAdapter");
                throw null;
            }
            ViewPager viewPager2 = this.pager;
            if (viewPager2 == null) {
                NullChecks.throwUninitialized("pager");
                throw null;
            }
            Fragment currentFragment2 = adapter2.getFragment(viewPager2.getCurrentItem());
            PaintingTaskListFragment paintingTaskListFragment;
            if (currentFragment2 instanceof PaintingTaskListFragment) {
                paintingTaskListFragment = (PaintingTaskListFragment) currentFragment2;
            } else {
                paintingTaskListFragment = null;
            }
            if (paintingTaskListFragment == null) {
                scrolledDown = false;
            } else {
                RecyclerView paintingList = paintingTaskListFragment.rvTaskList;
                scrolledDown = paintingList != null && paintingList.getVisibility() == View.VISIBLE && paintingList.computeVerticalScrollOffset() > threshold;
            }
        }
        if (scrolledDown) {
            // ivNew and the scroll button swap places: showing one hides the other.
            View newIcon = this.ivNew;
            if (newIcon != null) {
                newIcon.setVisibility(View.GONE);
            }
            View scrollToTopButton = this.ivScrollToTop;
            if (scrollToTopButton == null) {
                NullChecks.throwUninitialized("ivScrollToTop");
                throw null;
            }
            boolean wasShown = scrollToTopButton.getVisibility() == View.VISIBLE;
            scrollToTopButton.setVisibility(View.VISIBLE);
            // The show event is logged only when the button was hidden before this call, or when
            // the caller forces it on a page change. Plain scrolling while the button is already
            // up logs nothing.
            if (!forceLog && wasShown) {
                return;
            }
            ViewPager viewPager3 = this.pager;
            if (viewPager3 == null) {
                NullChecks.throwUninitialized("pager");
                throw null;
            }
            int currentItem = viewPager3.getCurrentItem();
            // Page names for the event: 0 "in progress", 1 "achieve", 2 "collect", and "" for any
            // other page such as 3.
            String page = currentItem != 0 ? currentItem != 1 ? currentItem != 2 ? "" : "collect" : "achieve"
                    : "in progress";
            Bundle bundle = BundleBuilder.of("page", page);
            Analytics.Companion.logBundleEvent(bundle, "ScrollToTop_Button_show");
        } else {
            View newIcon = this.ivNew;
            if (newIcon != null) {
                newIcon.setVisibility(View.VISIBLE);
            }
            View scrollToTopButton = this.ivScrollToTop;
            if (scrollToTopButton == null) {
                NullChecks.throwUninitialized("ivScrollToTop");
                throw null;
            }
            scrollToTopButton.setVisibility(View.GONE);
        }
    }
}
