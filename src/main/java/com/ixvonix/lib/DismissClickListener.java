/*
 * Closes a dialog on click, choosing it by code; code 1, the double-bucket offer, is the only one
 * handled.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.DoubleBucketDialog;

/** Close buttons of dialogs; the code picks the dialog. */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    /**
     * For code 1 the owner must be a DoubleBucketDialog, or the cast fails when the button is
     * clicked.
     */
    public DismissClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 1:
                // Double-bucket offer: closing declines it.
                ((DoubleBucketDialog) owner).dismissAllowingStateLoss();
                break;
            default:
                // Any other code fails only when the button is clicked, not when the listener is
                // built.
                throw new IllegalArgumentException("DismissClickListener code " + code);
        }
    }
}
