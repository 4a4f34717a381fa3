/*
 * Composes OverlayContent once in a real Compose composition and checks that every slot factory is
 * called and that each content it returns reaches ScaffoldState. The eight factories come from
 * factory(), which records the composer it receives and returns a distinct no-op lambda.
 * getShownSlots can therefore be compared, in order, with the very lambdas built here. The applier
 * does nothing because only the composition pass matters, and the composition is disposed at the
 * end.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.compose.runtime.AbstractApplier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.CompositionKt;
import androidx.compose.runtime.Recomposer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;

/** The scaffold lambda, composed in a real composition: each slot factory's content reaches the renderer. */
@RunWith(RobolectricTestRunner.class)
public class OverlayContentTest {

    /** Slot factories that record the composer they were called with and hand back the given content. */
    private final List<Composer> composers = new ArrayList<>();

    /**
     * Matches the (composer, changed) two-argument shape; content is captured, so each factory
     * returns its own slot lambda.
     */
    private Function2 factory(Object content) {
        return (composer, changed) -> {
            composers.add((Composer) composer);
            return content;
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void composingHandsEverySlotContentToTheRenderer() {
        // Arities range from five to eight arguments; each lambda only returns Unit and serves as
        // a marker the assertions look for.
        Function6 topBar = (a, b, c, d, e, f) -> Unit.INSTANCE;
        Function7 body = (a, b, c, d, e, f, g) -> Unit.INSTANCE;
        Function8 fab = (a, b, c, d, e, f, g, h) -> Unit.INSTANCE;
        Function8 snackbar = (a, b, c, d, e, f, g, h) -> Unit.INSTANCE;
        Function7 drawer = (a, b, c, d, e, f, g) -> Unit.INSTANCE;
        Function5 dialog = (a, b, c, d, e) -> Unit.INSTANCE;
        Function6 toast = (a, b, c, d, e, f) -> Unit.INSTANCE;
        Function7 sheet = (a, b, c, d, e, f, g) -> Unit.INSTANCE;
        ScaffoldState state = new ScaffoldState();
        // The factories are passed in the expected list's order: top bar, body, fab, snackbar and
        // drawer, then dialog, toast and sheet after the Insets.
        OverlayContent content = new OverlayContent(state, 0xFF000000L, factory(topBar), factory(body), factory(fab),
                factory(snackbar), factory(drawer), new Insets(), factory(dialog), factory(toast), factory(sheet),
                new OverlayConfig());

        // The applier is rooted at a plain Object and ignores every insert, remove and move, so no
        // node tree is built.
        Composition composition = CompositionKt.Composition(new AbstractApplier<Object>(new Object()) {
            @Override
            public void insertTopDown(int index, Object instance) {
            }

            @Override
            public void insertBottomUp(int index, Object instance) {
            }

            @Override
            public void remove(int index, int count) {
            }

            @Override
            public void move(int from, int to, int count) {
            }

            @Override
            protected void onClear() {
            }
        }, new Recomposer(EmptyCoroutineContext.INSTANCE));
        // setContent composes at once on this thread, which is why the checks can follow with no
        // looper run or clock advance.
        composition.setContent(content);

        assertEquals(Arrays.asList(topBar, body, fab, snackbar, drawer, dialog, toast, sheet), state.getShownSlots());
        // Eight calls, one per factory, shows that no slot was composed twice.
        assertEquals(8, composers.size());
        assertNotNull(composers.get(0));
        composition.dispose();
    }
}
