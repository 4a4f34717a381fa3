package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ThemeDetailActivity;

/** Observers keyed by code: 6 the theme page's task progress, 7 hands the value to a function. */
public final class LambdaObserver implements Observer<Object> {
    public final Object target;
    public final int code;
    private boolean seen;

    public LambdaObserver(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (code) {
            case 6: {
                // A task's progress changed (after the first report): reload when the page is back.
                if (seen) {
                    ((ThemeDetailActivity) target).needsReload = true;
                }
                seen = true;
                break;
            }
            case 7:
                ((kotlin.jvm.functions.Function1<Object, Object>) target).invoke(value);
                break;
            default:
                break;
        }
    }
}
