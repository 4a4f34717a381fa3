package com.ixvonix.lib;

/** Makes an event screen's {@link PurchaseController}. */
public final class PurchaseControllers {
    private PurchaseControllers() {
    }

    public static PurchaseController create() {
        return new PurchaseController();
    }
}
