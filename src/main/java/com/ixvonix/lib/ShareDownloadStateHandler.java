/*
 * Shows the constellations fragment's loading view while a share or download runs and hides it
 * with GONE otherwise. A null flag counts as not running, because Boolean.TRUE.equals is false for
 * null. Each call returns Unit.INSTANCE.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.ConstellationsFragment;

/** The constellations event shows its loading view while a share or download runs. */
public final class ShareDownloadStateHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<Boolean, kotlin.Unit> {
    public final ConstellationsFragment fragment;

    public ShareDownloadStateHandler(ConstellationsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean running) {
        fragment.loadingView.setVisibility(Boolean.TRUE.equals(running) ? View.VISIBLE : View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}
