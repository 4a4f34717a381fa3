package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;

/** Click listener of the promotion pages; the code picks what a click does on its owner. */
public final class LegalLinkClickListener implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public LegalLinkClickListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 9:
                // Christmas promotion: terms of service.
                ((ChristmasPromotionActivity) owner).openTermsOfService();
                break;
            default:
                break;
        }
    }
}
