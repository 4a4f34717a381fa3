/*
 * Shows a yes/no alert about spending a diamond price. The factory stores the price in the
 * fragment arguments, and onCreateDialog reads it back to format the message. Unlock forwards to
 * the public callback field, and Cancel only dismisses. The callback is not part of the arguments,
 * so the caller must assign it after newInstance and before the player taps Unlock.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.coloring.games.paint.by.number.magic.color.R;

/** Asks whether to spend diamonds on a picture; "Unlock" hands on to the callback. */
public class DiamondConfirmDialogFragment extends DialogFragment {

    /** What the player confirmed. */
    public interface Callback {
        void onConfirm();
    }

    /**
     * When this is null, Unlock just closes the dialog. A fragment rebuilt by the system starts
     * with this unset until a caller assigns it again.
     */
    @Nullable
    public Callback callback;

    /** The factory under the name Java callers of the Kotlin companion use. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to Factory, so both entry points build the same "price" argument.
         */
        public static DiamondConfirmDialogFragment newInstance(int price) {
            return Factory.newInstance(price);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        public static DiamondConfirmDialogFragment newInstance(int price) {
            // The price goes into the arguments so it survives fragment recreation. For example,
            // newInstance(50) makes the message show 50.
            DiamondConfirmDialogFragment dialog = new DiamondConfirmDialogFragment();
            Bundle args = new Bundle();
            args.putInt("price", price);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without the factory. A bundle
        // without "price" yields 0.
        int price = requireArguments().getInt("price");
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.diamond_confirm_message, price))
                .setPositiveButton(R.string.diamond_confirm_unlock, (d, which) -> {
                    // AlertDialog buttons dismiss the dialog on their own after this handler runs.
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .setNegativeButton(R.string.diamond_confirm_cancel, null)
                .create();
    }
}
