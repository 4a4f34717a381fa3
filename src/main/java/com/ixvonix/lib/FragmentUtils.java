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

    /** Opens the promotion store (see {@link DialogLauncher#showPromotionStore}). */
    public static void showPromotion(androidx.fragment.app.FragmentManager manager, String message, String from,
            androidx.fragment.app.FragmentManager showManager, String tag) {
        DialogLauncher.showPromotionStore(manager, message, from, showManager, tag);
    }
}
