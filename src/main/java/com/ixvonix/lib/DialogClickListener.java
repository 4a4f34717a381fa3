package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Dialog taps keyed by code: 2 a tap outside the long-press preview closes it. */
public final class DialogClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int code;

    public DialogClickListener(DialogFragment dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 2) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
