/*
 * Follows changes to the billing connection by redrawing the princess event page's buttons and
 * turning off its purchase button unless connected.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

/** The store's connection changed: the princess event's purchase button follows it. */
public final class BillingStatusHandler extends LambdaBase<kotlin.Unit> implements ClickHandler<Boolean, kotlin.Unit> {
    public final PrincessEventFragment fragment;

    public BillingStatusHandler(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean connected) {
        // Once the page's view is gone this does nothing, and a null state counts as not
        // connected.
        if (fragment.getView() != null) {
            fragment.updateButtons();
            if (!Boolean.TRUE.equals(connected)) {
                fragment.vgPurchase.setEnabled(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
