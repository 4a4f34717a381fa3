package com.ixvonix.lib;

/** The store pages' loading guard ({@link IapLoadingHelper}). */
public class BillingHelper extends IapLoadingHelper {
}
