/*
 * Composable body that hands a fixed set of screen pieces to ScaffoldRenderer.render. The
 * constructor captures the scaffold state, content color, insets, config and eight slot factories.
 * Each factory takes the current Composer and an int and returns the lambda that draws that area.
 * On each run, invoke either skips or calls every factory with the same composer and 0, then
 * passes the resulting lambdas to render in its parameter order, together with the captured
 * values.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class OverlayContent extends LambdaBase implements Function2 {
    /**
     * Every slot field is final and set once in the constructor; the outer Function2 is a factory
     * called during composition, and the inner function takes a BoxScope, state flags or
     * callbacks, and trailing Composer and Integer arguments.
     */
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, Boolean, Function2<? super Menu.Item, ? super Menu.Item.Kind, Unit>, ClickHandler<? super Boolean, Unit>, Composer, Integer, Unit>> $bodySlot;
    public final OverlayConfig $config;
    /**
     * Passed unchanged as render's third argument.
     */
    public final long $contentColor;
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, ClickHandler<? super Menu.Item, Unit>, Composer, Integer, Unit>> $fabSlot;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, State<? extends ScaffoldState.Action>, ClickHandler<? super Menu.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>> $drawerSlot;
    public final Insets $insets;
    public final Function2<Composer, Integer, Function5<BoxScope, Boolean, Payload, Composer, Integer, Unit>> $dialogSlot;
    public final Function2<Composer, Integer, Function7<BoxScope, Boolean, Payload, ClickHandler<? super Boolean, Unit>, Function0<Unit>, Composer, Integer, Unit>> $sheetSlot;
    public final ScaffoldState $scaffoldState;
    public final Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, ClickHandler<? super Menu.Item, Unit>, Composer, Integer, Unit>> $snackbarSlot;
    public final Function2<Composer, Integer, Function6<BoxScope, Boolean, ClickHandler<? super Menu.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>> $topBarSlot;
    public final Function2<Composer, Integer, Function6<BoxScope, Placement, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>> $toastSlot;

    public OverlayContent(ScaffoldState scaffoldState, long contentColor, Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Boolean, ? super ClickHandler<? super Menu.Item, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> topBarSlot, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super Boolean, ? super Function2<? super Menu.Item, ? super Menu.Item.Kind, Unit>, ? super ClickHandler<? super Boolean, Unit>, ? super Composer, ? super Integer, Unit>> bodySlot, Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super ClickHandler<? super Menu.Item, Unit>, ? super Composer, ? super Integer, Unit>> fabSlot, Function2<? super Composer, ? super Integer, ? extends Function8<? super BoxScope, ? super Integer, ? super Boolean, ? super Boolean, ? super Function0<Unit>, ? super ClickHandler<? super Menu.Item, Unit>, ? super Composer, ? super Integer, Unit>> snackbarSlot, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super State<? extends ScaffoldState.Action>, ? super ClickHandler<? super Menu.Item, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> drawerSlot, Insets insets, Function2<? super Composer, ? super Integer, ? extends Function5<? super BoxScope, ? super Boolean, ? super Payload, ? super Composer, ? super Integer, Unit>> dialogSlot, Function2<? super Composer, ? super Integer, ? extends Function6<? super BoxScope, ? super Placement, ? super Function0<Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> toastSlot, Function2<? super Composer, ? super Integer, ? extends Function7<? super BoxScope, ? super Boolean, ? super Payload, ? super ClickHandler<? super Boolean, Unit>, ? super Function0<Unit>, ? super Composer, ? super Integer, Unit>> sheetSlot, OverlayConfig overlayConfig) {
        // The 2 matches the two parameters that invoke accepts.
        super(2);
        this.$scaffoldState = scaffoldState;
        this.$contentColor = contentColor;
        // Each cast goes through raw Function2 because the parameter's wildcard types cannot be
        // assigned directly to the field's exact types; the cast is unchecked, so nothing about
        // the factory's shape is verified at construction.
        this.$topBarSlot = (Function2<Composer, Integer, Function6<BoxScope, Boolean, ClickHandler<? super Menu.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) topBarSlot;
        this.$bodySlot = (Function2<Composer, Integer, Function7<BoxScope, Boolean, Boolean, Function2<? super Menu.Item, ? super Menu.Item.Kind, Unit>, ClickHandler<? super Boolean, Unit>, Composer, Integer, Unit>>) (Function2) bodySlot;
        this.$fabSlot = (Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, ClickHandler<? super Menu.Item, Unit>, Composer, Integer, Unit>>) (Function2) fabSlot;
        this.$snackbarSlot = (Function2<Composer, Integer, Function8<BoxScope, Integer, Boolean, Boolean, Function0<Unit>, ClickHandler<? super Menu.Item, Unit>, Composer, Integer, Unit>>) (Function2) snackbarSlot;
        this.$drawerSlot = (Function2<Composer, Integer, Function7<BoxScope, Boolean, State<? extends ScaffoldState.Action>, ClickHandler<? super Menu.Item, Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) drawerSlot;
        this.$insets = insets;
        this.$dialogSlot = (Function2<Composer, Integer, Function5<BoxScope, Boolean, Payload, Composer, Integer, Unit>>) (Function2) dialogSlot;
        this.$toastSlot = (Function2<Composer, Integer, Function6<BoxScope, Placement, Function0<Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) toastSlot;
        this.$sheetSlot = (Function2<Composer, Integer, Function7<BoxScope, Boolean, Payload, ClickHandler<? super Boolean, Unit>, Function0<Unit>, Composer, Integer, Unit>>) (Function2) sheetSlot;
        this.$config = overlayConfig;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is the current Composer and p2 the changed-flags int boxed as a Number; both casts
        // throw ClassCastException for other types.
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // When the masked flags equal 2 and the composer reports that it may skip, the previous
        // output is kept by jumping to the group end; otherwise the whole scaffold is rendered
        // again.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Factories are invoked in the order top bar, body, FAB, snackbar, drawer, dialog,
            // toast, sheet, each with 0 as its int, while scaffoldState, contentColor, insets and
            // config are passed between them unchanged.
            ScaffoldRenderer.render(this.$scaffoldState, null, this.$contentColor, this.$topBarSlot.invoke($composer, 0), this.$bodySlot.invoke($composer, 0), this.$fabSlot.invoke($composer, 0), this.$snackbarSlot.invoke($composer, 0), this.$drawerSlot.invoke($composer, 0), this.$insets, this.$dialogSlot.invoke($composer, 0), this.$toastSlot.invoke($composer, 0), this.$sheetSlot.invoke($composer, 0), this.$config, $composer, 0, 0, 2);
        }
        // invoke returns Unit.INSTANCE whichever branch ran.
        return Unit.INSTANCE;
    }
}
