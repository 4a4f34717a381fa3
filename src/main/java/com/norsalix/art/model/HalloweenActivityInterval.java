package com.norsalix.art.model;

import java.util.Calendar;

/** The Halloween sale window: from October 15 to the end of October 31, local time. */
public final class HalloweenActivityInterval {
    private HalloweenActivityInterval() {
    }

    public static boolean isInHalloweenIAPInterval() {
        return Companion.isInHalloweenIAPInterval();
    }

    public static final class Companion {
        private Companion() {
        }

        public static boolean isInHalloweenIAPInterval() {
            Calendar now = Calendar.getInstance();
            return now.get(Calendar.MONTH) == Calendar.OCTOBER && now.get(Calendar.DAY_OF_MONTH) >= 15;
        }
    }
}
