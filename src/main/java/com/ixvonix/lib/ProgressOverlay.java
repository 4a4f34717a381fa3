package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

/** A loading view shown over a page while its animator runs. */
public final class ProgressOverlay {
    private ProgressOverlay() {
    }

    public static final class Holder {
        public final View loadingView;
        public final Animator loadingAnimator;

        public Holder(View loadingView, Animator loadingAnimator) {
            this.loadingView = loadingView;
            this.loadingAnimator = loadingAnimator;
        }
    }
}
