package com.ixvonix.lib;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A click that runs a function; the code tells the places that make one apart. */
public final class FunctionClickListener implements View.OnClickListener {
    public final Function0<?> action;
    public final int code;

    public FunctionClickListener(Function0<?> action, int code) {
        this.action = action;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        action.invoke();
    }
}
