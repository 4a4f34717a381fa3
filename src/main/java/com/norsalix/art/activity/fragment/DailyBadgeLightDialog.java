/*
 * A message dialog whose confirm, cancel and dismiss each call the BadgeLightListener, if one is
 * set. newInstance fills the arguments through MessageDialogFragment.args with the light message,
 * the light URL and true, and then attaches the listener.
 */
package com.norsalix.art.activity.fragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.BadgeLightListener;
import com.norsalix.art.PaintingApplication;

/** Shows the earned daily badge lit up; its listener hears the light finish, a cancel and the close. */
public final class DailyBadgeLightDialog extends MessageDialogFragment {
    public BadgeLightListener listener;

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onLightFinished();
        }
    }

    @Override
    protected void onCancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onClose();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public static BaseDialogFragment newInstance(String lightUrl, BadgeLightListener listener) {
            DailyBadgeLightDialog dialog = new DailyBadgeLightDialog();
            // The message string is read from the application instance, so building the dialog
            // does not need a context.
            dialog.setArguments(args(PaintingApplication.getInstance().getString(R.string.daily_badge_light_message), lightUrl, true));
            // The listener is a field rather than an argument. A dialog that the system recreates
            // therefore has none, and its callbacks are skipped.
            dialog.listener = listener;
            return dialog;
        }
    }
}
