package com.norsalix.art.activity.fragment;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {
    /** Told when the dialog has been dismissed. */
    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    /** The same window setup as {@link #initDialog()}, under the names some dialogs call. */
    public void applyDialogDefaults() {
        initDialog();
    }

    public void applyWindowStyle() {
        initDialog();
    }

    @Override
    public void onDismiss(@androidx.annotation.NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Call in onCreate after setStyle: a dialog given no style of its own shows without a title. */
    public void initDialog() {
        if (getTheme() == 0) {
            setStyle(STYLE_NO_TITLE, 0);
        }
    }
}
