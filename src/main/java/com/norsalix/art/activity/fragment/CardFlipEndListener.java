/*
 * Finishes the card reveal when the 1000 ms Y-rotation started by CardFlipRunnable ends, reading
 * the binding, imageLoaded flag and parent view model that LuckyFlopDialog holds. It shows the
 * close button and text group, adds the rare tip and tag for rare or reward cards, and for reward
 * cards also shows the bonus animation, swaps the tag image and stores the task id in preferences.
 * It then launches CardUpdateBlock on the view model's coroutine scope, logs an ordinary-card or
 * rare-card analytics event, and blinks the shadow border for rare cards. Last, it runs
 * BriefAction on the background scheduler and observes it on the main thread. Every binding read
 * throws if onCreateView has not set the binding.
 */
package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelKt;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ActionChain;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BriefAction;
import com.ixvonix.lib.CardUpdateBlock;
import com.ixvonix.lib.CoroutineLauncher;
import com.ixvonix.lib.DialogLuckyFlopLayoutBinding;
import com.ixvonix.lib.EmptySubscriber;
import com.ixvonix.lib.LuckyFlopViewModel;
import com.ixvonix.lib.MainThreadScheduler;
import com.ixvonix.lib.NullChecks;
import com.ixvonix.lib.ObservedChain;
import com.ixvonix.lib.Prefs;
import com.ixvonix.lib.ShadowBlinkListener;
import com.ixvonix.lib.StringChecks;
import com.ixvonix.lib.WorkSchedulers;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the result texts and tags once the card has finished turning.
 */
public final class CardFlipEndListener implements Animator.AnimatorListener {
    /**
     * Source of the shared view state: binding, imageLoaded and viewModel$delegate are all read
     * from this dialog when the flip ends.
     */
    public final LuckyFlopDialog dialog;
    /**
     * Taken from the dialog's "isRewardTask" argument; a reward card takes every rare-card step
     * plus the reward-only ones.
     */
    public final boolean isRewardTask;
    /**
     * May be null when the dialog had no PaintingTaskBrief argument; each use below checks for
     * that.
     */
    public final PaintingTaskBrief brief;

    /**
     * Only the end of the rotation does any work; the other three callbacks are left empty.
     */
    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }

    public CardFlipEndListener(LuckyFlopDialog luckyFlopDialog, boolean isRewardTask, PaintingTaskBrief brief) {
        this.dialog = luckyFlopDialog;
        this.isRewardTask = isRewardTask;
        this.brief = brief;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        // If the binding is unset, this path throws: NullChecks.throwUninitialized is called, and
        // the following throw null would raise a NullPointerException in any case. The same guard
        // is repeated before each binding read.
        DialogLuckyFlopLayoutBinding loadingBinding = this.dialog.binding;
        if (loadingBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View view = loadingBinding.loadingView;
        // 0 is View.VISIBLE and 8 is View.GONE, so the loading card stays on screen only while the
        // Glide load has not yet succeeded; if the image arrives later, onResourceReady hides it.
        view.setVisibility(!this.dialog.imageLoaded ? 0 : 8);
        DialogLuckyFlopLayoutBinding closeBinding = this.dialog.binding;
        if (closeBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        View view2 = closeBinding.ivClose;
        view2.setVisibility(View.VISIBLE);
        DialogLuckyFlopLayoutBinding textBinding = this.dialog.binding;
        if (textBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        Group group = textBinding.gpText;
        group.setVisibility(View.VISIBLE);
        // A reward card shows the rare tip and tag even when its brief is not rare; a null brief
        // counts as not rare.
        if (this.isRewardTask || (this.brief != null && this.brief.isRare())) {
            DialogLuckyFlopLayoutBinding rareTipBinding = this.dialog.binding;
            if (rareTipBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            View view3 = rareTipBinding.tvRareTip;
            view3.setVisibility(View.VISIBLE);
            DialogLuckyFlopLayoutBinding rareTagBinding = this.dialog.binding;
            if (rareTagBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            View rareTag = rareTagBinding.ivRareTag;
            rareTag.setVisibility(View.VISIBLE);
            if (this.isRewardTask) {
                DialogLuckyFlopLayoutBinding bonusBinding = this.dialog.binding;
                if (bonusBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View view4 = bonusBinding.ivBonus;
                view4.setVisibility(View.VISIBLE);
                DialogLuckyFlopLayoutBinding tipBinding = this.dialog.binding;
                if (tipBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View view5 = tipBinding.tvTip;
                // INVISIBLE hides the tip but keeps its layout space, unlike GONE.
                view5.setVisibility(View.INVISIBLE);
                DialogLuckyFlopLayoutBinding tagImageBinding = this.dialog.binding;
                if (tagImageBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                // For reward cards, the rare tag made visible above is switched to the reward tag
                // image.
                tagImageBinding.ivRareTag.setImageResource(R.drawable.reward_tag);
                // Getting the value resolves the parent fragment's view model, so the id is stored
                // only when the dialog has a parent fragment. Null or blank ids are not stored.
                if ((LuckyFlopViewModel) this.dialog.viewModel$delegate.getValue() != null) {
                    String str = this.brief != null ? this.brief.getId() : null;
                    // Remember the reward task so it is not offered again
                    if (str != null && !StringChecks.isBlank(str)) {
                        HashSet rewardTaskIds = Prefs.getStringSet("prefRewardTaskIds");
                        rewardTaskIds.add(str);
                        // The updated set is written back under the same key that it was read
                        // from.
                        Prefs.putStringSet("prefRewardTaskIds", rewardTaskIds);
                    }
                }
            }
        }

        LuckyFlopViewModel viewModel = (LuckyFlopViewModel) this.dialog.viewModel$delegate.getValue();
        if (viewModel != null) {
            String cardId = this.brief != null ? this.brief.getId() : null;
            // A missing brief or id becomes an empty string, so CardUpdateBlock always receives a
            // non-null id.
            if (cardId == null) {
                cardId = "";
            }
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new CardUpdateBlock(viewModel, cardId, null), 3);
        }

        PaintingTaskBrief cardBrief = this.brief;
        // A null brief goes down the ordinary branch, logging a null cardName.
        if (!(cardBrief != null && cardBrief.isRare())) {
            Bundle bundle = new Bundle();
            bundle.putString("cardName", cardBrief != null ? cardBrief.getId() : null);
            Analytics.Companion.logEventWithParams(bundle, "Discover_Flop_OrdinaryCard_onCreate");
        } else {
            // Blink the shadow border around a rare card
            Animation animation = new AlphaAnimation(1.0F, 0.3F);
            // With repeat mode 2 (Animation.REVERSE) and 3 repeats, the fade plays four times,
            // 1.0→0.3, 0.3→1.0, 1.0→0.3, 0.3→1.0, for 4 seconds in all, ending fully opaque.
            animation.setRepeatCount(3);
            animation.setRepeatMode(2);
            animation.setDuration(1000L);
            animation.setAnimationListener(new ShadowBlinkListener());
            DialogLuckyFlopLayoutBinding shadowBinding = this.dialog.binding;
            if (shadowBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            shadowBinding.ivShadowBorder.startAnimation(animation);
            Bundle bundle = new Bundle();
            // cardBrief is non-null here because this branch is reached only when isRare()
            // returned true.
            bundle.putString("cardName", cardBrief.getId());
            Analytics.Companion.logEventWithParams(bundle, "Discover_Flop_Result_RareCard_onCreate");
        }
        PaintingTaskBrief briefInfo = this.brief;
        if (briefInfo != null) {
            // Skipped when there is no brief; EmptySubscriber consumes the outcome, so nothing
            // here waits on the result.
            new ObservedChain(new ActionChain(new BriefAction(briefInfo, 11)).runOn(WorkSchedulers.BACKGROUND), MainThreadScheduler.get()).subscribe(new EmptySubscriber());
        }
    }
}
