/*
 * A one-argument function for the princess event fragment. It ignores the state it is passed,
 * refreshes the fragment's buttons when the fragment has a view, and returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

/** The princess event refreshes its buttons when the screen's state changes. */
public final class ActivityStateHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<Object, kotlin.Unit> {
    public final PrincessEventFragment fragment;

    public ActivityStateHandler(PrincessEventFragment fragment) {
        // The 1 passed to LambdaBase matches invoke's single parameter.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Object state) {
        // getView is null before the fragment's view is created and after it is destroyed. Without
        // this check, updateButtons would touch views that do not exist.
        if (fragment.getView() != null) {
            fragment.updateButtons();
        }
        return kotlin.Unit.INSTANCE;
    }
}
