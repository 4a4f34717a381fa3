/*
 * Shows a dialog whose title states the reward count; its button loads a rewarded ad named from
 * the offer type and shows it once loaded. The video's reward is passed to the listener with the
 * count and type. Closing the ad, or a failed load after a toast, dismisses the dialog.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.Toaster;

/**
 * A reward offer: a rewarded video gives {@code count} of the reward; the listener hears the reward.
 * Without a video to show, it says so and closes.
 */
public final class RewardAdHelper extends BaseDialogFragment {

    /** Hears the reward of the video: its count and the offer's type. */
    public interface RewardAdListener {
        void onRewarded(int rewardCount, @NonNull String source);
    }

    public static final class RewardAdFactory {
        private RewardAdFactory() {
        }

        /**
         * The listener is held in a field rather than the arguments, so a dialog the fragment
         * manager recreates has no listener until one is set again.
         */
        public static BaseDialogFragment create(String type, int count, RewardAdListener listener) {
            RewardAdHelper dialog = new RewardAdHelper();
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putInt("count", count);
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }
    }

    @Nullable
    public RewardAdListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reward_ad, container, false);
        int count = requireArguments().getInt("count");
        ((TextView) view.findViewById(R.id.tv_reward_title)).setText(getString(R.string.reward_ad_title, count));
        view.findViewById(R.id.tv_watch_ad).setOnClickListener(v -> watch(count));
        return view;
    }

    /** Loads the rewarded video and shows it; its reward goes to the listener. */
    private void watch(int count) {
        // A missing type falls back to an empty string, so the ad unit name is only the suffix;
        // type "hint" gives "hint_reward".
        String type = requireArguments().getString("type", "");
        AdLoader adLoader = new AdLoader(type + "_reward");
        adLoader.load(requireActivity(), new AdCallbacks.AdListener() {
            @Override
            public void onRewardSuccess(Object ad) {
                // The ad is shown with this same listener, so onRewarded and onAdClosed for the
                // shown video come back here.
                adLoader.show(requireActivity(), this);
            }

            @Override
            public void onRewardFail(String adSource) {
                Toaster.makeText(requireContext(), R.string.toast_message_reward_fail, Toast.LENGTH_SHORT).show();
                // dismissAllowingStateLoss lets the ad callbacks close the dialog even after the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onRewarded() {
                if (listener != null) {
                    // The player gets the count from the arguments, tagged with the offer type.
                    listener.onRewarded(count, type);
                }
            }

            @Override
            public void onAdClosed() {
                dismissAllowingStateLoss();
            }
        });
    }
}
