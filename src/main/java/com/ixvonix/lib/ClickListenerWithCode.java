package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;
import com.norsalix.art.activity.HintsStoreActivity;

/** Click listener shared by several screens; the code picks what a click does on its owner. */
public final class ClickListenerWithCode implements View.OnClickListener {
    public final Object owner;
    public final int code;

    public ClickListenerWithCode(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 13: {
                // Feedback: submit mails the chosen reasons, in list order, one a line.
                FeedbackActivity activity = (FeedbackActivity) owner;
                StringBuilder body = new StringBuilder();
                for (FeedbackItem item : activity.adapter.items) {
                    if (activity.adapter.selectedItems.contains(item)) {
                        body.append(activity.getString(item.textRes)).append('\n');
                    }
                }
                activity.sendEmail(FeedbackActivity.feedbackEmail, (String) activity.emailSubject.getValue(), body.toString());
                break;
            }
            case 15:
                // Hints store: terms of service.
                ((HintsStoreActivity) owner).openTermsOfService();
                break;
            default:
                break;
        }
    }
}
