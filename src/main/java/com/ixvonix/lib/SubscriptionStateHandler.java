package com.ixvonix.lib;

import com.norsalix.art.activity.PuzzleEventActivity;

/** The subscription changed: the puzzle event redraws its pieces and color button. */
public final class SubscriptionStateHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<Boolean, kotlin.Unit> {
    public final PuzzleEventActivity activity;

    public SubscriptionStateHandler(PuzzleEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Boolean subscribed) {
        activity.refreshPuzzleStatus();
        activity.updateColorButton();
        return kotlin.Unit.INSTANCE;
    }
}
