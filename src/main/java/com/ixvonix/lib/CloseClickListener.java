package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.BasePromotionActivity;
import com.norsalix.art.activity.HintsStoreActivity;

/** Click listener shared by several screens; the code picks what a click does on its owner. */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public CloseClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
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
            default:
                break;
        }
    }
}
