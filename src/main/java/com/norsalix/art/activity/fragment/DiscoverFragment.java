/*
 * Runs a discover screen with two lists: an exhibition list whose Done tasks count toward a claim
 * button, and a flop list whose cards can be flipped while flopCount allows, with a watch-ad
 * button once no flips remain. onCreateView builds the binding and wires the adapters, the
 * exhibition scroll listener and both click handlers. onViewCreated subscribes to the view model's
 * flopCount, exhibitions and flopTasks LiveData, and on each flopTasks value it also subscribes to
 * the repository's user exhibitions and task progress. Ad-gated actions go through showRewardAd,
 * which chains ShowLoadingRunnable, RewardAdCallback and RewardCloseCallback and runs the given
 * callback either at once or after the ad closes. The binding field is shared by all of these:
 * scrollToTop does nothing while it is unset, and every other reader throws.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.Action;
import com.ixvonix.lib.AdLoaders;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AdState;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BooleanHolder;
import com.ixvonix.lib.Checks;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.CollectionsUtil;
import com.ixvonix.lib.Coroutines;
import com.ixvonix.lib.DataRepository;
import com.ixvonix.lib.DateFormatter;
import com.ixvonix.lib.DiscoverViewModel;
import com.ixvonix.lib.DisplayUtils;
import com.ixvonix.lib.ExhibitionAdapter;
import com.ixvonix.lib.FlopAdapter;
import com.ixvonix.lib.FragmentDiscoverLayoutBinding;
import com.ixvonix.lib.ItemClickDispatcher;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Lazies;
import com.ixvonix.lib.LazyValue;
import com.ixvonix.lib.PostRunnable;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.RewardedAdLoader;
import com.ixvonix.lib.TaskProgressListener;
import kotlin.Unit;
import com.ixvonix.lib.UnlockTaskAction;
import com.ixvonix.lib.UserExhibitionListener;
import com.ixvonix.lib.ViewClickBinder;
import com.ixvonix.lib.ViewModelInitJob;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.GalleryRecyclerView;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RobotoBlackTextView;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends BaseFragment and overrides its scrollToTop. The two adapters and the view model come
 * from the lazy delegates below and are built by their factory classes on the first getter call.
 */
public final class DiscoverFragment extends BaseFragment {

    public static final int INITIAL_POSITION = 0;
    /**
     * Assigned only in onCreateView, after every required child view has been found, and null
     * before that. Readers other than scrollToTop throw through Checks.throwUninitialized when it
     * is null instead of skipping their work.
     */
    public FragmentDiscoverLayoutBinding binding;

    /**
     * Built by ExhibitionAdapterFactory on the first getExhibitionAdapter call, which onCreateView
     * makes when it attaches the adapter to rvExhibition.
     */
    @NotNull
    public final LazyValue exhibitionAdapter$delegate = Lazies.lazy(new ExhibitionAdapterFactory(this));
    @NotNull
    public final LazyValue flopAdapter$delegate = Lazies.lazy(new FlopAdapterFactory(this));
    /**
     * Resolved through a ViewModelProvider scoped to this fragment, so the same DiscoverViewModel
     * outlives the fragment's view and is found again when the view is recreated.
     */
    @NotNull
    public final LazyValue viewModel$delegate = Lazies.lazy(new DiscoverViewModelFactory(this));

    public boolean isRewardPending;
    /**
     * Flop task waiting to be shown as flipped. The flopCount observer marks it flipped, refreshes
     * its row if the adapter holds it, and sets it back to null.
     */
    @Nullable
    public PaintingTaskBrief pendingBrief;

    /**
     * Ad loader used by onTaskClicked. It is taken once when the fragment is constructed, switched
     * active or inactive by onResume and onPause, and destroyed in onDestroyView.
     */
    @NotNull
    public final RewardedAdLoader rewardAdLoader = AdLoaders.taskUnlockAdLoader.getValue();
    /**
     * Ad loader used by the flop watch-ad button through AdButtonClick. It follows the same active
     * and destroy rules as rewardAdLoader.
     */
    @NotNull
    public final RewardedAdLoader rareAdLoader = AdLoaders.flopAdLoader.getValue();

    /**
     * Flop adapter position to refresh on the next onResume. The value -1 means nothing is
     * pending, and onResume puts it back to -1 after the refresh.
     */
    public int lastCenteredPosition = -1;


    /**
     * Click handler for the watch-ad button. It shows a rewarded ad from rareAdLoader, uses the
     * binding's loading view as the spinner and FlopAdRewardAction as the reward, and then logs
     * the click.
     */
    final class AdButtonClick extends LambdaBase implements ClickHandler {
        final DiscoverFragment discoverFragment;

        AdButtonClick(DiscoverFragment discoverFragment) {
            super(1);
            this.discoverFragment = discoverFragment;
        }

        @Override
        public final Object invoke(Object obj) {
            FragmentDiscoverLayoutBinding fragmentBinding = this.discoverFragment.binding;
            // The handler is bound only after binding is set, but a null binding still ends in an
            // exception here rather than a skipped click.
            if (fragmentBinding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            this.discoverFragment.showRewardAd(fragmentBinding.loading, this.discoverFragment.rareAdLoader,
                    new FlopAdRewardAction(this.discoverFragment));
            // Logged as soon as the ad flow has started, before any ad has loaded or been shown.
            Analytics.Companion.logEvent(Analytics.source, "Discover_Flop_AdButton_onClick");
            return Unit.INSTANCE;
        }
    }

    /**
     * Lazy initialiser for the exhibition adapter. It sets the adapter's onItemClick to an
     * ItemClickDispatcher built from 10, the adapter and this fragment.
     */
    public final class ExhibitionAdapterFactory extends LambdaBase implements Action {
        final DiscoverFragment discoverFragment;

        ExhibitionAdapterFactory(DiscoverFragment discoverFragment) {
            super(0);
            this.discoverFragment = discoverFragment;
        }

        @Override
        @NotNull
        public final Object invoke() {
            ExhibitionAdapter adapter = new ExhibitionAdapter();
            adapter.onItemClick = new ItemClickDispatcher(10, adapter, this.discoverFragment);

            return adapter;
        }
    }

    /**
     * Lazy initialiser for the flop adapter. It sets the adapter's onItemClick to a
     * SharedCallbacks built from 13, the adapter and this fragment.
     */
    public final class FlopAdapterFactory extends LambdaBase implements Action {
        final DiscoverFragment discoverFragment;

        FlopAdapterFactory(DiscoverFragment discoverFragment) {
            super(0);
            this.discoverFragment = discoverFragment;
        }

        @Override
        @NotNull
        public final Object invoke() {
            FlopAdapter adapter = new FlopAdapter();
            adapter.onItemClick = new androidx.privacysandbox.ads.adservices.java.internal.SharedCallbacks(13, adapter, this.discoverFragment);

            return adapter;
        }
    }

    /**
     * Lazy initialiser for the view model. ViewModelProvider returns the instance already held in
     * the fragment's ViewModelStore when there is one, so repeated calls give the same object.
     */
    public final class DiscoverViewModelFactory extends LambdaBase implements Action {
        final DiscoverFragment discoverFragment;

        DiscoverViewModelFactory(DiscoverFragment discoverFragment) {
            super(0);
            this.discoverFragment = discoverFragment;
        }

        @Override
        @NotNull
        public final Object invoke() {
            return new ViewModelProvider(this.discoverFragment).get(DiscoverViewModel.class);
        }
    }

    /**
     * Counts the exhibition items whose task is Done, caps the count at 2 and shows it as "n / 2".
     * The claim button is selected only when the count is 2 and the stored pref does not match,
     * and a selected button also starts the gift animation. Example: three Done items give
     * doneCount 3, which is capped to 2 and shown as "2 / 2". If the pref matches, the button
     * stays unselected and no animation plays. The method is static, takes the fragment as an
     * argument, and needs binding to be set.
     */
    public static final void refreshRewardState(DiscoverFragment fragment) {
        int i;
        List<ItemExhibitionInfo> items = fragment.getExhibitionAdapter().items;
        int doneCount = 0;
        // An empty list skips the loop and leaves the count at 0, which is shown as "0 / 2".
        if (!(items.size() == 0)) {
            for (ItemExhibitionInfo element : items) {
                if (element.getTaskInfo().getExecuteStatus() == ExecuteStatus.Done) {
                    i = 1;
                } else {
                    i = 0;
                }
                // The increment is checked for wrapping past Integer.MAX_VALUE into a negative
                // number. In that case CollectionsUtil throws instead of the method showing a
                // wrong count.
                if (i != 0 && ++doneCount < 0) {
                    CollectionsUtil.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Both the label and the claim check use the capped value, so any finished items beyond
        // two make no difference.
        if (doneCount > 2) {
            doneCount = 2;
        }
        // True when the stored prefGetExhibitionRewardDate string equals what
        // DateFormatter.formatDate(0L, 3) returns at this moment.
        boolean rewardClaimedToday = Checks.areEqual(Prefs.getString("prefGetExhibitionRewardDate"), DateFormatter.formatDate(0L, 3));
        FragmentDiscoverLayoutBinding binding1 = fragment.binding;
        if (binding1 != null) {
            // Example: one Done item shows "1 / 2" and leaves the claim button unselected,
            // whatever the pref holds.
            binding1.tvPumpkinCount.setText(doneCount + " / 2");
            FragmentDiscoverLayoutBinding binding2 = fragment.binding;
            if (binding2 != null) {
                // RewardInfoClickListener reads this selected state to choose between opening the
                // reward dialog and showing a toast.
                binding2.ivClaim.setSelected((doneCount == 2) && !rewardClaimedToday);
                FragmentDiscoverLayoutBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // The state is read back from the view after it was set, so the animation follows
                // exactly what was applied.
                if (binding3.ivClaim.isSelected()) {
                    FragmentDiscoverLayoutBinding binding4 = fragment.binding;
                    if (binding4 != null) {
                        binding4.ivGift.playAnimation();
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                }
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        } else {
            Checks.throwUninitialized("binding");
            throw null;
        }
    }

    /**
     * Scrolls the nested scroll view back to its origin by scrolling by minus its current offsets.
     * For example, from (0, 840) it scrolls by (0, -840). Nothing happens while binding is still
     * null.
     */
    @Override
    public final void scrollToTop() {
        FragmentDiscoverLayoutBinding binding2 = this.binding;
        if (binding2 != null) {
            NestedScrollView scrollView = binding2.scrollView;
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
        }
    }


    /**
     * Casts the value held by the lazy delegate, so the first call creates the adapter through its
     * factory.
     */
    public final ExhibitionAdapter getExhibitionAdapter() {
        return (ExhibitionAdapter) this.exhibitionAdapter$delegate.getValue();
    }

    public final FlopAdapter getFlopAdapter() {
        return (FlopAdapter) this.flopAdapter$delegate.getValue();
    }

    public final DiscoverViewModel getViewModel() {
        return (DiscoverViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * A Done task opens a non-cancelable TaskDetailDialogFragment and then runs action. Any other
     * task goes through a rewarded ad from rewardAdLoader, with UnlockTaskAction wrapping the
     * fragment, brief, taskTag and action. loadingView may be null, and then no spinner is shown.
     */
    public final void onTaskClicked(@NotNull PaintingTaskBrief brief, @NotNull String taskTag, @Nullable LoadingView loadingView,
            @NotNull Action action) {
        if (brief.getExecuteStatus() == ExecuteStatus.Done) {
            TaskDetailDialogFragment dialog = TaskDetailDialogFragment.Factory.create(brief.getId(), null);
            dialog.setCancelable(false);
            FragmentManager childFragmentManager = getChildFragmentManager();
            Checks.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            dialog.show(childFragmentManager, "task_detail_dialog");
            // DialogFragment.show only commits a fragment transaction, so action runs before the
            // dialog is on screen and does not wait for it to close.
            action.invoke();
            return;
        }
        // UnlockTaskAction is the callback that runs either after the ad closes or at once when
        // showRewardAd cannot show an ad.
        UnlockTaskAction callback = new UnlockTaskAction(this, brief, taskTag, action);
        showRewardAd(loadingView, this.rewardAdLoader, callback);
    }

    /**
     * Shows a rewarded ad and runs callback once the ad closes. If adLoader.canShow(true) is false
     * or AdState.initialized is false, callback runs at once with no ad. If no activity is
     * attached, the method returns without running callback. loadingView must be a LoadingView or
     * null because it is cast.
     */
    public final void showRewardAd(View loadingView, RewardedAdLoader adLoader, Action<Unit> callback) {
        if (adLoader.canShow(true)) {
            if (AdState.initialized) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Flag shared by ShowLoadingRunnable and both ad callbacks. It starts true,
                    // and RewardAdCallback sets it false on failure while RewardCloseCallback sets
                    // it false on close.
                    BooleanHolder loadingState = new BooleanHolder();
                    loadingState.value = true;
                    if (loadingView != null) {
                        // The spinner appears only if the flag is still true 200 ms later, so a
                        // load that fails within that time never shows it.
                        loadingView.postDelayed(new ShowLoadingRunnable(loadingState, (LoadingView) loadingView), 200);
                    }
                    // callback is not run here: RewardAdCallback passes it on to
                    // RewardCloseCallback when the load succeeds, and onRewardFail does not run
                    // it.
                    adLoader.load(activity, new RewardAdCallback(adLoader, activity, loadingState, (LoadingView) loadingView, callback));
                    return;
                }
                return;
            }
        }
        // Also reached when the loader can show an ad but AdState is not yet initialized.
        callback.invoke();
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment returns this view and the
        // framework attaches it.
        View inflate = inflater.inflate(R.layout.fragment_discover_layout, container, false);
        // i always holds the id currently being looked up, so a missing child ends in the
        // NullPointerException below, which names that id's resource.
        int i = R.id.iv_claim;
        ImageView ivClaim = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_claim);
        if (ivClaim != null) {
            i = R.id.iv_gift;
            LottieAnimationView ivGift = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.iv_gift);
            if (ivGift != null) {
                i = R.id.iv_lucky_flop_header;
                ImageView ivLuckyFlopHeader = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_lucky_flop_header);
                if (ivLuckyFlopHeader != null) {
                    i = R.id.iv_lucky_flop_title;
                    ImageView ivLuckyFlopTitle = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_lucky_flop_title);
                    if (ivLuckyFlopTitle != null) {
                        i = R.id.iv_mystery_reward;
                        ImageView ivMysteryReward = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_mystery_reward);
                        if (ivMysteryReward != null) {
                            i = R.id.iv_mystery_reward_title;
                            ImageView ivMysteryRewardTitle = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_mystery_reward_title);
                            if (ivMysteryRewardTitle != null) {
                                i = R.id.iv_pumpkin;
                                ImageView ivPumpkin = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_pumpkin);
                                if (ivPumpkin != null) {
                                    i = R.id.iv_shadow;
                                    ImageView ivShadow = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_shadow);
                                    if (ivShadow != null) {
                                        i = R.id.iv_top_bg;
                                        ImageView ivTopBg = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_top_bg);
                                        if (ivTopBg != null) {
                                            i = R.id.iv_top_title;
                                            ImageView ivTopTitle = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_top_title);
                                            if (ivTopTitle != null) {
                                                i = R.id.iv_watch_ad;
                                                ImageView ivWatchAd = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_watch_ad);
                                                if (ivWatchAd != null) {
                                                    i = R.id.ll_lucky_flop;
                                                    LinearLayout llLuckyFlop = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_lucky_flop);
                                                    if (llLuckyFlop != null) {
                                                        i = R.id.loading;
                                                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, R.id.loading);
                                                        if (loadingView != null) {
                                                            i = R.id.rv_exhibition;
                                                            GalleryRecyclerView rvExhibition = (GalleryRecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_exhibition);
                                                            if (rvExhibition != null) {
                                                                i = R.id.rv_lucky_flop;
                                                                RecyclerView rvLuckyFlop = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_lucky_flop);
                                                                if (rvLuckyFlop != null) {
                                                                    i = com.inmobi.adapters.applovin.R.id.scroll_view;
                                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, com.inmobi.adapters.applovin.R.id.scroll_view);
                                                                    if (nestedScrollView != null) {
                                                                        i = R.id.tv_count;
                                                                        RobotoBlackTextView tvCount = (RobotoBlackTextView) ViewBindings.findChildViewById(inflate, R.id.tv_count);
                                                                        if (tvCount != null) {
                                                                            i = R.id.tv_count_tips;
                                                                            AppCompatTextView tvCountTips = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_count_tips);
                                                                            if (tvCountTips != null) {
                                                                                i = R.id.tv_pumpkin_count;
                                                                                TextView tvPumpkinCount = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_pumpkin_count);
                                                                                if (tvPumpkinCount != null) {
                                                                                    i = R.id.tv_tip;
                                                                                    TextView tvTip = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tip);
                                                                                    if (tvTip != null) {
                                                                                        // The root is cast to FrameLayout. Eleven views go
                                                                                        // into the binding: the root, claim, gift, watch-ad,
                                                                                        // loading, both lists, the scroll view, count, count
                                                                                        // tips and pumpkin count. The other views found
                                                                                        // above are only checked for presence.
                                                                                        FrameLayout root = (FrameLayout) inflate;
                                                                                        this.binding = new FragmentDiscoverLayoutBinding(root, ivClaim, ivGift, ivWatchAd, loadingView, rvExhibition, rvLuckyFlop, nestedScrollView, tvCount, tvCountTips, tvPumpkinCount);
                                                                                        GalleryRecyclerView.SpaceItemDecoration itemDecoration = new GalleryRecyclerView.SpaceItemDecoration();
                                                                                        // A gap of 5 dp between exhibition items, converted
                                                                                        // to pixels for the current density, with an offset
                                                                                        // of 0.
                                                                                        itemDecoration.space = (int) DisplayUtils.dpToPx((float) 5);
                                                                                        itemDecoration.offset = 0;

                                                                                        FragmentDiscoverLayoutBinding binding2 = this.binding;
                                                                                        if (binding2 != null) {
                                                                                            // Scale given to the gallery view for its selected
                                                                                            // item.
                                                                                            binding2.rvExhibition.setMSelectedScale(0.89f);
                                                                                            FragmentDiscoverLayoutBinding binding3 = this.binding;
                                                                                            if (binding3 != null) {
                                                                                                binding3.rvExhibition.addItemDecoration(itemDecoration);

                                                                                                FragmentDiscoverLayoutBinding binding4 = this.binding;
                                                                                                if (binding4 != null) {
                                                                                                    // These are the first getter calls, so both adapters
                                                                                                    // and their item click handlers are created here.
                                                                                                    binding4.rvExhibition.setAdapter(getExhibitionAdapter());
                                                                                                    FragmentDiscoverLayoutBinding binding5 = this.binding;
                                                                                                    if (binding5 != null) {
                                                                                                        binding5.rvLuckyFlop.setAdapter(getFlopAdapter());
                                                                                                        // The first getViewModel call resolves the
                                                                                                        // fragment-scoped view model.
                                                                                                        DiscoverViewModel viewModel = getViewModel();
                                                                                                        // The init job runs in viewModelScope, so it is tied
                                                                                                        // to the view model rather than to this view and is
                                                                                                        // cancelled only when the view model is cleared.
                                                                                                        Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ViewModelInitJob(viewModel, null), 3);
                                                                                                        FragmentDiscoverLayoutBinding binding6 = this.binding;
                                                                                                        if (binding6 != null) {
                                                                                                            binding6.rvExhibition.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                                                                // Updates the left, middle and right foregrounds around the centred item once scrolling stops
                                                                                                                @Override
                                                                                                                public final void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                                                                                                                    Checks.checkNotNullParameter(recyclerView, "recyclerView");
                                                                                                                    // The foregrounds are redrawn only after a drag or
                                                                                                                    // fling has settled.
                                                                                                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                                                                                        // An empty list is treated as size 1 so that the
                                                                                                                        // remainder below never divides by zero.
                                                                                                                        int size = getExhibitionAdapter().items.size();
                                                                                                                        if (size == 0) {
                                                                                                                            size = 1;
                                                                                                                        }
                                                                                                                        FragmentDiscoverLayoutBinding binding7 = binding;
                                                                                                                        if (binding7 != null) {
                                                                                                                            // Items are looked up by currentPosition modulo
                                                                                                                            // size, while notifyItemChanged uses the raw adapter
                                                                                                                            // positions around currentPosition. Example with 5
                                                                                                                            // items and position 7: the centre index is 2, the
                                                                                                                            // left is 1 and the right is 3, and adapter rows 6,
                                                                                                                            // 7 and 8 are refreshed.
                                                                                                                            int currentPosition = binding7.rvExhibition.getCurrentPosition();
                                                                                                                            int currentCenter = currentPosition % size;
                                                                                                                            // Java's remainder keeps the sign of
                                                                                                                            // currentPosition, so this is false only when
                                                                                                                            // currentPosition is negative.
                                                                                                                            if (currentCenter >= 0) {
                                                                                                                                int lastCenter = 0;
                                                                                                                                // The left neighbour wraps around. At position 5
                                                                                                                                // with 5 items the centre is 0 and the left is 4. At
                                                                                                                                // position 0 there is no wrap: index 0 gets the left
                                                                                                                                // foreground first and is then overwritten by the
                                                                                                                                // middle foreground below.
                                                                                                                                if (currentCenter != 0) {
                                                                                                                                    lastCenter = currentCenter - 1;
                                                                                                                                } else if (currentPosition != 0) {
                                                                                                                                    lastCenter = size - 1;
                                                                                                                                }
                                                                                                                                // Wallpaper tasks get the wallpaper variant of each
                                                                                                                                // foreground and other tasks get the normal one; the
                                                                                                                                // same choice is made for the middle and right
                                                                                                                                // items.
                                                                                                                                getExhibitionAdapter().getItem(lastCenter).setForegroundResId(getExhibitionAdapter().getItem(lastCenter).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_left : R.drawable.bg_normal_item_left);
                                                                                                                                getExhibitionAdapter().notifyItemChanged(currentPosition - 1);
                                                                                                                            }
                                                                                                                            getExhibitionAdapter().getItem(currentCenter).setForegroundResId(getExhibitionAdapter().getItem(currentCenter).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_middle : R.drawable.bg_normal_item_middle);
                                                                                                                            getExhibitionAdapter().notifyItemChanged(currentPosition);
                                                                                                                            // The right neighbour is updated only when
                                                                                                                            // currentPosition is not the adapter's last
                                                                                                                            // position. Its index wraps too, so with centre 4 of
                                                                                                                            // 5 the right item is index 0.
                                                                                                                            if (currentPosition < getExhibitionAdapter().getItemCount() - 1) {
                                                                                                                                getExhibitionAdapter().getItem((currentCenter + 1) % size).setForegroundResId(getExhibitionAdapter().getItem((currentCenter + 1) % size).getTaskInfo().isWallPaper() ? R.drawable.bg_wallpaper_item_right : R.drawable.bg_normal_item_right);
                                                                                                                                getExhibitionAdapter().notifyItemChanged(currentPosition + 1);
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            Checks.throwUninitialized("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            });
                                                                                                            FragmentDiscoverLayoutBinding binding7 = this.binding;
                                                                                                            if (binding7 != null) {
                                                                                                                ImageView ivWatchAd2 = binding7.ivWatchAd;
                                                                                                                Checks.checkNotNullExpressionValue(ivWatchAd2, "binding.ivWatchAd");
                                                                                                                // Clicks on the watch-ad button start the
                                                                                                                // rareAdLoader flow through AdButtonClick.
                                                                                                                ViewClickBinder.bind(ivWatchAd2, new AdButtonClick(this));
                                                                                                                FragmentDiscoverLayoutBinding binding8 = this.binding;
                                                                                                                if (binding8 != null) {
                                                                                                                    ImageView ivClaim2 = binding8.ivClaim;
                                                                                                                    Checks.checkNotNullExpressionValue(ivClaim2, "binding.ivClaim");
                                                                                                                    // Clicks on the claim button go to
                                                                                                                    // RewardInfoClickListener, which uses root for its
                                                                                                                    // toast context and this fragment for its child
                                                                                                                    // FragmentManager.
                                                                                                                    ViewClickBinder.bind(ivClaim2, new RewardInfoClickListener(root, this));
                                                                                                                    FragmentDiscoverLayoutBinding binding9 = this.binding;
                                                                                                                    if (binding9 != null) {
                                                                                                                        FrameLayout bindingRoot = binding9.root;
                                                                                                                        Checks.checkNotNullExpressionValue(bindingRoot, "binding.root");
                                                                                                                        // Returns the binding root, which is the inflated
                                                                                                                        // view itself.
                                                                                                                        return bindingRoot;
                                                                                                                    }
                                                                                                                    Checks.throwUninitialized("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                Checks.throwUninitialized("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            Checks.throwUninitialized("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Checks.throwUninitialized("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Checks.throwUninitialized("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                Checks.throwUninitialized("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            Checks.throwUninitialized("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        Checks.throwUninitialized("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the id stored in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Releases both ad loaders when the view goes away.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rewardAdLoader.destroy();
        this.rareAdLoader.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both loaders are marked inactive while the fragment is paused, and onResume sets them
        // active again.
        this.rewardAdLoader.active = false;
        this.rareAdLoader.active = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Logged on every resume, not only when the page is first created.
        Analytics.Companion.logEvent(Analytics.source, "Discover_Page_onCreate");
        this.rewardAdLoader.active = true;
        this.rareAdLoader.active = true;

        // isInitialized is checked first so that resuming does not create the repository just to
        // sync it.
        if (DataRepository.repositoryLazy.isInitialized()) {
            DataRepository.Companion.getSyncManager().sync();
        }

        // A position recorded while the fragment was away is refreshed once and then reset, so
        // later resumes do not refresh it again.
        int pos = this.lastCenteredPosition;
        if (pos >= 0) {
            getFlopAdapter().notifyItemChanged(pos);
            this.lastCenteredPosition = -1;
        }
    }

    /**
     * Registers three LiveData observers on the view lifecycle owner, so they are removed when the
     * view is destroyed and registered again for a new view. It then asks the view model to load
     * exhibitions.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Checks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        LiveData flopCountData = getViewModel().flopCount;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Updates the flop header from the remaining flopCount. Example: a count of 0 with four
        // cards, one of them unflipped, gives i = 1, so the count text turns transparent and the
        // watch-ad button and its tip appear. A count of 2 leaves i at 0, so "2" is shown with the
        // rare-pictures tip and the button is hidden.
        Observer flopCountObserver = new ObserverWrapper((ClickHandler) (obj -> {
            Long count = (Long) obj;
            // A null count fails here rather than being read as 0.
            Checks.checkNotNullExpressionValue(count, "it");
            int i = 0;
            // Unflipped cards are counted only when no flips remain; while flips are left, i stays
            // 0.
            if (count <= 0L) {
                List<PaintingTaskBrief> flops = getFlopAdapter().items;
                if (flops.size() != 0) {
                    for (PaintingTaskBrief brief : flops) {
                        // The same overflow guard as in refreshRewardState.
                        if (!brief.getFlipped() && ++i < 0) {
                            CollectionsUtil.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            if (i != 0) {
                // No flips left but unflipped cards remain: offer the watch-ad button
                FragmentDiscoverLayoutBinding binding1 = this.binding;
                if (binding1 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                // Only the text colour changes, so the count view keeps its place in the header
                // while its text is not visible.
                binding1.tvCount.setTextColor(Color.TRANSPARENT);
                FragmentDiscoverLayoutBinding binding2 = this.binding;
                if (binding2 != null) {
                    ImageView ivWatchAd = binding2.ivWatchAd;
                    Checks.checkNotNullExpressionValue(ivWatchAd, "binding.ivWatchAd");
                    ivWatchAd.setVisibility(View.VISIBLE);
                    FragmentDiscoverLayoutBinding binding3 = DiscoverFragment.this.binding;
                    if (binding3 != null) {
                        TextView textView = binding3.tvCountTips;
                        FragmentActivity activity = DiscoverFragment.this.getActivity();
                        // Without an attached activity the tip text is set to null.
                        textView.setText(activity != null ? activity.getString(R.string.discover_lucky_flop_watch_ad_tips) : null);
                        Analytics.Companion.logEvent(Analytics.source, "Discover_Flop_AdButton_onCreate");
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            } else {
                FragmentDiscoverLayoutBinding binding4 = DiscoverFragment.this.binding;
                if (binding4 == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                TextView textView2 = binding4.tvCount;
                Context context = DiscoverFragment.this.getContext();
                // Falls back to Color.RED when no context is attached.
                textView2.setTextColor(context != null ? context.getColor(R.color.discover_lucky_flop_header_count) : Color.RED);
                FragmentDiscoverLayoutBinding binding5 = DiscoverFragment.this.binding;
                if (binding5 != null) {
                    binding5.tvCount.setText(String.valueOf(count));
                    FragmentDiscoverLayoutBinding binding6 = DiscoverFragment.this.binding;
                    if (binding6 == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    TextView textView3 = binding6.tvCountTips;
                    String string;
                    // When flips remain, the tip is filled with the Discover_Flop_Times remote
                    // config value. The value defaults to 3, and anything 0 or below is replaced
                    // by 3. When no flips remain and no card is unflipped, the flip tip is shown
                    // instead.
                    if (count > 0L) {
                        FragmentActivity activity1 = DiscoverFragment.this.getActivity();
                        if (activity1 != null) {
                            Resources resources = activity1.getResources();
                            if (resources != null) {
                                // Read on every update, so a changed remote value appears the next
                                // time flopCount changes.
                                long flopTimes = FirebaseRemoteConfigManager.Companion.get().getLong("Discover_Flop_Times", 3L);
                                string = resources.getString(R.string.discover_lucky_flop_get_rare_pics_count_tips,
                                        flopTimes > 0L ? flopTimes : 3L);
                            } else {
                                string = null;
                            }
                        } else {
                            string = null;
                        }
                    } else {
                        FragmentActivity activity2 = DiscoverFragment.this.getActivity();
                        string = activity2 != null ? activity2.getString(R.string.discover_lucky_flop_flip_tip) : null;
                    }
                    textView3.setText(string);
                    FragmentDiscoverLayoutBinding binding7 = DiscoverFragment.this.binding;
                    if (binding7 != null) {
                        ImageView ivWatchAd2 = binding7.ivWatchAd;
                        Checks.checkNotNullExpressionValue(ivWatchAd2, "binding.ivWatchAd");
                        ivWatchAd2.setVisibility(View.GONE);
                    } else {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
            // This runs after the unflipped count above, so the pending card was still counted as
            // unflipped there. indexOf matches by equals, so a card that the adapter does not hold
            // is marked flipped but no row is refreshed.
            if (pendingBrief != null) {
                pendingBrief.setFlipped(true);
                int index = getFlopAdapter().items.indexOf(pendingBrief);
                if (index >= 0) {
                    getFlopAdapter().notifyItemChanged(index);
                }
                pendingBrief = null;
            }
            return Unit.INSTANCE;
        }));
        flopCountData.observe(viewLifecycleOwner, flopCountObserver);

        LiveData exhibitionData = getViewModel().exhibitions;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        // Hands the new list to a PostRunnable built from 13, this fragment and the list, queued
        // on rvExhibition's message queue. The loading flag is cleared at once, before that
        // runnable runs.
        Observer exhibitionObserver = new ObserverWrapper((ClickHandler) (obj -> {
            List exhibitions = (List) obj;
            FragmentDiscoverLayoutBinding binding1 = this.binding;
            if (binding1 != null) {
                binding1.rvExhibition.post(new PostRunnable(13, this, exhibitions));
                getViewModel().setExhibitionLoading(false);
                return Unit.INSTANCE;
            }
            Checks.throwUninitialized("binding");
            throw null;
        }));
        exhibitionData.observe(viewLifecycleOwner2, exhibitionObserver);

        // Called after the exhibitions observer is attached, so any value it posts reaches that
        // observer.
        getViewModel().loadExhibitions(false);

        LiveData flopTaskData = getViewModel().flopTasks;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // Each new flop list replaces the adapter's items. The observer then subscribes again to
        // the repository's user exhibitions and task progress and logs the event, so the log entry
        // is written for every value, not once per view.
        Observer flopTaskObserver = new ObserverWrapper((ClickHandler) (obj -> {
            List list = (List) obj;
            getFlopAdapter().setItems(list);
            // reading the static field makes sure DataRepository is initialised
            LinkedHashMap cache = DataRepository.cache;
            LiveData userExhibitions = DataRepository.Companion.getUserExhibitions();
            LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
            UserExhibitionListener userExhibitionListener = new UserExhibitionListener(this);
            // removeObservers drops every observer this LiveData holds for the view owner, so
            // repeated flop lists leave one UserExhibitionListener rather than a growing pile.
            userExhibitions.removeObservers(viewLifecycleOwner4);
            userExhibitions.observe(viewLifecycleOwner4, new ObserverWrapper(userExhibitionListener));

            LiveData taskProgress = DataRepository.Companion.getTaskProgress().liveData;
            LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
            TaskProgressListener taskProgressListener = new TaskProgressListener(this);
            // The same remove-then-observe order keeps a single TaskProgressListener on the view
            // owner.
            taskProgress.removeObservers(viewLifecycleOwner5);
            taskProgress.observe(viewLifecycleOwner5, new ObserverWrapper(taskProgressListener));
            // A null or zero flopCount leads to updateFlopCount(0); a positive count is left as it
            // is.
            Long l = getViewModel().flopCount.getValue();
            if ((l != null ? l : Long.valueOf(0L)).longValue() == 0) {
                getViewModel().updateFlopCount(0);
            }
            Analytics.Companion.logEvent(Analytics.source, "Discover_Page_Flop_onCreate");
            return Unit.INSTANCE;
        }));
        flopTaskData.observe(viewLifecycleOwner3, flopTaskObserver);
    }
}
