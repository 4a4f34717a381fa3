/*
 * Observer that fills the fragment's recommended-event slot each time the observed event changes.
 * It sets the title, loads the banner through Glide, reveals the slot's container and makes the
 * preview's parent open the event with the source "banner".
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.norsalix.art.activity.fragment.EventFragment;
import com.norsalix.art.model.EventItem;

/** Shows the single recommended event (new layout without the carousel); a tap opens it. */
public final class ConfigCallback implements Observer<EventItem> {
    public final EventFragment fragment;
    public final Activity activity;

    public ConfigCallback(EventFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onChanged(EventItem item) {
        // A null item or a fragment with no view leaves the slot as it is, since the later steps
        // need the view.
        if (item == null || fragment.getView() == null) {
            return;
        }
        if (fragment.getRecommendTitle() != null) {
            fragment.getRecommendTitle().setText(item.name);
        }
        // Glide is not started for a finishing or destroyed activity, but the rest still runs.
        if (ContextUtils.isValid(activity)) {
            Glide.with(activity).load(item.banner).into(fragment.recommendPreview);
        }
        fragment.getView().findViewById(com.coloring.games.paint.by.number.magic.color.R.id.cl_recommend_event_first_container)
                .setVisibility(View.VISIBLE);
        ((View) fragment.recommendPreview.getParent()).setOnClickListener(
                v -> fragment.handleEventClick(item, "banner"));
    }
}
