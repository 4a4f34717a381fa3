/*
 * Turns a tap on an event's get-more button into a rewarded video, and grants the reward only once
 * the video's callback runs. The code fixed at construction decides how owner and data are cast
 * and what is granted. Each branch then refreshes its screen so the new count shows.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PrincessEventInfo;

/**
 * The event screens' "get more" buttons, a watched video each: code 2 gives card-event props
 * (the event's ad props, at least one), code 6 gives {@link #PRINCESS_HEARTS} princess hearts.
 */
public final class GetMoreClickListener implements View.OnClickListener {
    public static final int PRINCESS_HEARTS = 100;
    public final int code;
    public final Object owner;
    public final Object data;

    public GetMoreClickListener(int code, Object owner, Object data) {
        this.code = code;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Codes other than 2 and 6 do nothing; for those two, owner and data must have the types
        // cast below, or the tap throws a ClassCastException.
        switch (code) {
            case 2: {
                CardEventActivity activity = (CardEventActivity) owner;
                CardEventInfo info = (CardEventInfo) data;
                EventRewards.watchVideo(activity, () -> {
                    // The props count rises by at least one: with getAdFreePropsNum of 0 it rises
                    // by 1, with 3 it rises by 3.
                    info.getCardEventSaveInfo().setItemCount(
                            info.getCardEventSaveInfo().getItemCount() + Math.max(1, info.getAdFreePropsNum()));
                    activity.refreshUi();
                });
                break;
            }
            case 6: {
                PrincessEventFragment fragment = (PrincessEventFragment) owner;
                FragmentActivity activity = (FragmentActivity) data;
                EventRewards.watchVideo(activity, () -> {
                    PrincessEventInfo.Companion.getPrincessEventInfo().addHearts(PRINCESS_HEARTS);
                    // The view model comes from the activity's store, so the refresh reaches the
                    // model the activity's screens observe.
                    new ViewModelProvider(activity).get(PrincessEventViewModel.class).refresh();
                });
                break;
            }
            default:
                break;
        }
    }
}
