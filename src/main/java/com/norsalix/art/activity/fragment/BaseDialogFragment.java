package com.norsalix.art.activity.fragment;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends DialogFragment {
    /** Call in onCreate after setStyle: a dialog given no style of its own shows without a title. */
    public void initDialog() {
        if (getTheme() == 0) {
            setStyle(STYLE_NO_TITLE, 0);
        }
    }
}
