package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HintsStoreActivity;

/** Click listener shared by several screens; the id picks what a click does on its owner. */
public final class ClickListenerWithId implements View.OnClickListener {
    public final Object owner;
    public final int id;

    public ClickListenerWithId(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 11:
                // Feedback: close.
                ((FeedbackActivity) owner).finish();
                break;
            case 14:
                // Hints store: privacy policy.
                ((HintsStoreActivity) owner).openPrivacyPolicy();
                break;
            default:
                break;
        }
    }
}
