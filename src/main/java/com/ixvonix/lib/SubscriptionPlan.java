package com.ixvonix.lib;

/**
 * The subscription plans the store pages sell, each with its product id. The pages pick cards by
 * ordinal (weekly 2-3, yearly 0/4/7/8/9/11, monthly 1/6/10), so the order is fixed.
 */
public enum SubscriptionPlan {
    YEARLY("89.99usd_year"),
    MONTHLY("12.99usd_month"),
    WEEKLY("4.99usd_week"),
    WEEKLY_DISCOUNT("4.99usd_week_discount"),
    YEARLY_DISCOUNT("59.99usd_year_discount"),
    QUARTERLY("19.99usd_quarter"),
    MONTHLY_DISCOUNT("9.99usd_month_discount"),
    YEARLY_DISCOUNT_3999("39.99usd_year"),
    YEARLY_XMAS_DISCOUNT("9.99usd_year_discount"),
    YEARLY_XMAS_DISCOUNT_3999("39.99usd_year_xmas"),
    MONTHLY_XMAS_DISCOUNT("5.99usd_month_discount"),
    YEARLY_DISCOUNT_TEST("59.99usd_year_discount");

    /** The store's product id. */
    public final String id;

    SubscriptionPlan(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
