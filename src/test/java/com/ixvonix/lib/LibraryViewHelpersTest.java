/*
 * Checks two view and lifecycle helpers under Robolectric. GlobalLifecycle.INSTANCE must take a
 * DefaultLifecycleObserver straight to RESUMED, calling onCreate, onStart and onResume in order
 * with itself as the owner's lifecycle. It must reject other observer types with
 * IllegalArgumentException. ChipOutlineProvider must give a non-empty outline for a chip whose
 * drawable has bounds.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.graphics.Outline;
import android.view.ContextThemeWrapper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.coloring.games.paint.by.number.magic.color.R;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The view and lifecycle helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewHelpersTest {

    @Test
    public void globalLifecycleBringsEachObserverToResumed() {
        final List<String> calls = new ArrayList<>();
        // All three callbacks must run inside addObserver, since the list is checked as soon as it
        // returns, with no looper run in between.
        GlobalLifecycle.INSTANCE.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                calls.add("create");
                // The owner handed to the observer gives back GlobalLifecycle.INSTANCE as its
                // lifecycle.
                assertSame(GlobalLifecycle.INSTANCE, owner.getLifecycle());
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                calls.add("start");
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                calls.add("resume");
            }
        });
        assertEquals(List.of("create", "start", "resume"), calls);
        assertEquals(Lifecycle.State.RESUMED, GlobalLifecycle.INSTANCE.getCurrentState());
        try {
            // A LifecycleEventObserver is still a LifecycleObserver, so rejecting it shows that
            // only the default kind is accepted.
            GlobalLifecycle.INSTANCE.addObserver((LifecycleEventObserver) (source, event) -> { });
            fail("only DefaultLifecycleObserver is accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void chipOutlineFollowsTheChipDrawable() {
        // Chip reads Material attributes from its theme, so it is built on a context wrapped with
        // the app theme.
        Chip chip = new Chip(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The bounds are set on the chip drawable before the outline is taken, giving it a
        // non-zero size of 120 by 32.
        chip.getChipDrawable().setBounds(0, 0, 120, 32);
        Outline outline = new Outline();
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertFalse(outline.isEmpty());
    }
}
