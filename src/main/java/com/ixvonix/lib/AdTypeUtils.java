package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;

/** The ad type names of the mediation configs and their {@link AdLocation} type codes. */
public final class AdTypeUtils {
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("max_reward", AdLocation.TYPE_REWARD);
        CODES.put("admob_reward", AdLocation.TYPE_REWARD);
        CODES.put("max_interstitial", AdLocation.TYPE_INTERSTITIAL);
        CODES.put("admob_interstitial", AdLocation.TYPE_INTERSTITIAL);
        CODES.put("max_native_ad", AdLocation.TYPE_NATIVE);
        CODES.put("admob_native_ad", AdLocation.TYPE_NATIVE);
        CODES.put("max_banner", AdLocation.TYPE_BANNER);
        CODES.put("admob_banner", AdLocation.TYPE_BANNER);
    }

    private AdTypeUtils() {
    }

    public static boolean isValidAdType(String type) {
        return CODES.containsKey(type);
    }

    /** The type code of a valid type name; 0 for any other. */
    public static int getAdTypeCode(String type) {
        Integer code = CODES.get(type);
        return code == null ? 0 : code;
    }
}
