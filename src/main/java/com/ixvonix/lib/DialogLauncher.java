package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.PromotionDialogFragment;

/** Opens the app's dialogs. */
public final class DialogLauncher {
    private DialogLauncher() {
    }

    /** Opens the promotion store (Kotlin form: the manager checked under the message, then used). */
    public static void showPromotionStore(FragmentManager checked, String message, String from, FragmentManager fragmentManager, String tag) {
        KotlinChecks.checkValueNotNull(checked, message);
        PromotionDialogFragment.Companion.newInstance(from).show(fragmentManager, tag);
    }
}
