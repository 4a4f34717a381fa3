package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** One ad unit to ask for: its id and the kind of ad (AdTypeUtils codes), tried in list order. */
public class AdLocation {
    public static final int TYPE_REWARD = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_NATIVE = 3;
    public static final int TYPE_BANNER = 4;

    @NonNull
    public final String id;
    public final int type;
    /** The mediation settings of a native ad unit, when the config gives them. */
    @Nullable
    public String nativeAdConfig;

    public AdLocation(@NonNull String id, int type) {
        this.id = id;
        this.type = type;
    }
}
