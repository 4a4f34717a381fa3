package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

/** Fragment liveness checks. */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    /** Attached to a live activity and not being removed. */
    public static boolean isAlive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isRemoving() && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing() && !fragment.getActivity().isDestroyed();
    }

    /** Shows the promotion dialog (see PromotionDialogFragment); from names where the player came from. */
    public static void showPromotion(androidx.fragment.app.FragmentManager manager, String message, String from,
            androidx.fragment.app.FragmentManager showManager, String tag) {
        com.norsalix.art.activity.fragment.PromotionDialogFragment.Companion.newInstance(from).show(showManager, tag);
    }
}
