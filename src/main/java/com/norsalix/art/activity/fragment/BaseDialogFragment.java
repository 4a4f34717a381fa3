package com.norsalix.art.activity.fragment;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {
    /** Told when the dialog has been dismissed. */
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    /** The app's dialog window: full screen, transparent, no title (set in onCreate). */
    public void initDialog() {
        setStyle(STYLE_NO_TITLE, com.coloring.games.paint.by.number.magic.color.R.style.TransparentTheme);
    }

    public void applyDialogDefaults() {
        initDialog();
    }

    public void applyWindowStyle() {
        initDialog();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
