/*
 * Shows a task's preview through Glide and draws a border once the task counts as finished. The
 * border is worked out again whenever the task or the puzzle event is set, so either may come
 * first.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ContextUtils;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

/** A puzzle-event picture: its preview, framed once finished. */
public class PuzzleEventTaskView extends AppCompatImageView {
    private PaintingTaskBrief task;
    private PuzzleEventInfo puzzleEvent;

    public PuzzleEventTaskView(Context context) {
        this(context, null);
    }

    public PuzzleEventTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public PaintingTaskBrief getTask() {
        return task;
    }

    public void setTask(PaintingTaskBrief task) {
        this.task = task;
        // The brief is also stored as the view's tag, so code that holds only the View can get the
        // task back.
        setTag(task);
        // task must be non-null here, since its preview is requested whenever the context is
        // valid.
        if (ContextUtils.isValid(getContext())) {
            Glide.with(this).load(task.getPreview(false, true)).into(this);
        }
        showDone();
    }

    public void setPuzzleEvent(PuzzleEventInfo puzzleEvent) {
        this.puzzleEvent = puzzleEvent;
        showDone();
    }

    private void showDone() {
        // A task is done if its own status is Done, or else if the event's saved set of finished
        // ids contains its id. Without an event, only the status counts.
        boolean done = task != null && (task.getExecuteStatus() == ExecuteStatus.Done
                || puzzleEvent != null && puzzleEvent.getPuzzleEventSaveInfo().getFinishedTaskIdSet().contains(task.getId()));
        setBackgroundResource(done ? R.drawable.bg_card_border : 0);
    }
}
