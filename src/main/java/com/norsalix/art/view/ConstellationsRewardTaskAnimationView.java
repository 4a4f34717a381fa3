package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.coloring.games.paint.by.number.magic.color.R;
import com.ixvonix.lib.ConstellationType;
import com.ixvonix.lib.ContextUtils;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.jvm.functions.Function0;

/**
 * An event's reward reveal: light and shine behind a card that turns to show the won picture in
 * its frame, with a gift. Once revealed, a tap on it reports to the listener.
 */
public class ConstellationsRewardTaskAnimationView extends FrameLayout {
    public final ImageView ivLight;
    public final ImageView ivShine;
    public final ImageView ivReward;
    public final ImageView ivFrame;
    public final ImageView ivTaskImage;
    public final ImageView ivGift;
    public ConstellationType constellation;
    /** The picture being revealed. */
    private PaintingTaskBrief task;
    /** The picture that a tap opens, set once it is revealed. */
    public PaintingTaskBrief taskBrief;

    public ConstellationsRewardTaskAnimationView(Context context) {
        this(context, null);
    }

    public ConstellationsRewardTaskAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivLight = add(R.drawable.bg_reward_light);
        ivShine = add(R.drawable.bg_reward_light);
        ivReward = add(R.drawable.bg_task_locked);
        ivFrame = add(R.drawable.bg_constellation_highlight);
        ivTaskImage = add(R.drawable.bg_task_locked);
        ivGift = add(R.drawable.bg_coupon_button);
        setVisibility(GONE);
    }

    private ImageView add(int drawable) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(drawable);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public PaintingTaskBrief getTask() {
        return task;
    }

    public void setTask(PaintingTaskBrief task) {
        this.task = task;
        if (task != null && ContextUtils.isValid(getContext())) {
            Glide.with(this).load(task.getPreview(false, false)).into(ivTaskImage);
        }
    }

    public void setListener(Function0<kotlin.Unit> listener) {
        setOnClickListener(v -> listener.invoke());
    }
}
