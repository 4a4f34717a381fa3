/*
 * Holds a task brief and a lock flag, and repaints through show after either setter, so the two
 * may be set in any order. The locked placeholder stays until the card is unlocked and has a
 * non-null brief; only then is the brief's preview loaded with Glide.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ContextUtils;
import com.norsalix.art.model.PaintingTaskBrief;

/** A constellation's picture card: its task's preview, covered by a lock until drawn. */
public class ConstellationsTaskView extends AppCompatImageView {
    private PaintingTaskBrief taskBrief;
    /**
     * Starts locked, so a card stays covered until setLock(false) is called.
     */
    private boolean lock = true;

    public ConstellationsTaskView(Context context) {
        this(context, null);
    }

    public ConstellationsTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(R.drawable.bg_task_locked);
    }

    public PaintingTaskBrief getTaskBrief() {
        return taskBrief;
    }

    public void setTaskBrief(PaintingTaskBrief taskBrief) {
        this.taskBrief = taskBrief;
        show();
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
        show();
    }

    private void show() {
        if (lock || taskBrief == null) {
            // A pending Glide request is cleared first, so a preview that is still loading cannot
            // replace the placeholder afterwards.
            if (ContextUtils.isValid(getContext())) {
                Glide.with(this).clear(this);
            }
            setImageResource(R.drawable.bg_task_locked);
        } else if (ContextUtils.isValid(getContext())) {
            // When ContextUtils.isValid rejects the context, nothing is loaded and the image keeps
            // whatever it showed last.
            Glide.with(this).load(taskBrief.getPreview(false, true)).into(this);
        }
    }
}
