/*
 * Takes the outline from the Chip given at construction; the view passed to getOutline is ignored.
 */
package com.ixvonix.lib;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

// Provides outlines for Chips from the chip's drawable.
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(final Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    @Override
    public final void getOutline(View view, @NonNull Outline outline) {
        final ChipDrawable delegate = (ChipDrawable) chip.getChipDrawable();
        if (delegate != null) {
            delegate.getOutline(outline);
        } else {
            // With no drawable, the outline gets alpha 0, so any elevation shadow it casts is
            // fully transparent.
            outline.setAlpha(0.0f);
        }
    }
}
