/*
 * Shows a badge-event picture's preview and draws a border behind it once the picture counts as
 * done, either by its own status or because the badge event's saved set of finished ids contains
 * it. Both setters recompute the border, so the task and the event can be set in either order.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ContextUtils;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

/** A badge-event picture: its preview, framed once finished. */
public class BadgeEventTaskView extends AppCompatImageView {
    private PaintingTaskBrief task;
    private BadgeEventInfo badgeEvent;

    public BadgeEventTaskView(Context context) {
        this(context, null);
    }

    public BadgeEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public PaintingTaskBrief getTask() {
        return task;
    }

    public void setTask(PaintingTaskBrief task) {
        this.task = task;
        // The tag carries the task, so a listener that holds only the view can reach it.
        setTag(task);
        if (ContextUtils.isValid(getContext())) {
            Glide.with(this).load(task.getPreview(false, true)).into(this);
        }
        showDone();
    }

    public void setBadgeEvent(BadgeEventInfo badgeEvent) {
        this.badgeEvent = badgeEvent;
        showDone();
    }

    private void showDone() {
        boolean done = task != null && (task.getExecuteStatus() == ExecuteStatus.Done
                || badgeEvent != null && badgeEvent.getBadgeEventSaveInfo().getFinishedTaskIdSet().contains(task.getId()));
        // Resource 0 clears the background, so a view reused for an unfinished picture loses the
        // border.
        setBackgroundResource(done ? R.drawable.bg_card_border : 0);
    }
}
