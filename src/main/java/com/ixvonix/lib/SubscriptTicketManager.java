package com.ixvonix.lib;

/** The ad-ticket subscript of task cells follows the ad-ticket feature. */
public final class SubscriptTicketManager {
    private SubscriptTicketManager() {
    }

    public static boolean isTicketEnabled() {
        return FeatureFlags.enableAdTicket;
    }
}
