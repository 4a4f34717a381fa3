/*
 * Decides whether the store offer applies, warns of a diamond shortage and builds the offer
 * dialog. The Companion's static helpers gate on the premium check: only players without a premium
 * plan are offered the store. newInstance stores the caller's "from" label, and onCreateDialog
 * reads it back and passes it into the promotion activity's intent when "Store" is tapped; the
 * cancel button only closes the dialog.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.BillingViewModel;
import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Offers the store when the player lacks diamonds; "Store" opens the promotion page. */
public class PromotionDialogFragment extends DialogFragment {
    public static final String TAG = "PromotionDialogFragment";
    public android.widget.TextView tvAddingDiamondView;

    public static final class Companion {
        private Companion() {
        }

        /** Players without a premium plan get the offer. */
        public static boolean shouldShow(Context context) {
            return !BillingViewModel.isPremium(context);
        }

        /** The store may be offered (see shouldShow). */
        public static boolean canShow(androidx.fragment.app.FragmentActivity activity) {
            return shouldShow(activity);
        }

        /** Too few diamonds: the insufficient toast, and the promotion where it may show. */
        public static void showDiamondShortage(androidx.fragment.app.FragmentActivity activity) {
            // canShow only repeats shouldShow, so a premium player gets the toast alone and no
            // promotion dialog.
            if (canShow(activity)) {
                androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                com.ixvonix.lib.DialogLauncher.showPromotionStore(fm, "activity.supportFragmentManager", "purchase", fm, "promotion_store_dialog");
            }
            // The toast shows in both cases, right after the promotion dialog is asked for.
            com.ixvonix.lib.Toaster.makeText(activity, R.string.diamond_insufficient, android.widget.Toast.LENGTH_LONG).show();
        }

        /**
         * Create the dialog only through here: onCreateDialog calls requireArguments, which throws
         * IllegalStateException when no arguments were set.
         */
        public static PromotionDialogFragment newInstance(String from) {
            PromotionDialogFragment dialog = new PromotionDialogFragment();
            Bundle args = new Bundle();
            args.putString("from", from);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A null "from" stays null and is passed on unchanged to the promotion activity's intent.
        String from = requireArguments().getString("from");
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.promotion_dialog_message)
                .setPositiveButton(R.string.promotion_dialog_store, (d, which) -> startActivity(
                        ChristmasPromotionActivity.IntentFactory.createIntent(requireContext(), false, null, null, from, 0)))
                .setNegativeButton(R.string.diamond_confirm_cancel, null)
                .create();
    }
}
