package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.HintsStoreActivity;
import com.norsalix.art.activity.fragment.LuckyFlopDialog;

/**
 * Close buttons and other clicks shared by several screens; the code picks what a click does. The
 * dialogs pass (code, first, second), the screens pass (owner, code).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int code;
    public final Object owner;
    public final Object first;
    public final Object second;

    public CloseClickListener(int code, Object first, Object second) {
        this.code = code;
        this.owner = null;
        this.first = first;
        this.second = second;
    }

    public CloseClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
        this.first = null;
        this.second = null;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 6:
                // Halloween promotion: the remove-ads card buys ad removal.
                ((BasePromotionActivity) owner).seeAdThenRemove();
                break;
            case 8: {
                // Hints store: close reports the close and leaves, like back.
                HintsStoreActivity activity = (HintsStoreActivity) owner;
                activity.handleClose();
                activity.finish();
                break;
            }
            case 13:
                // Lucky-flop dialog: close it.
                ((LuckyFlopDialog) second).dismissAllowingStateLoss();
                break;
            default:
                throw new IllegalArgumentException("CloseClickListener code " + code);
        }
    }
}
