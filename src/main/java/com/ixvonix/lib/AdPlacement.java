package com.ixvonix.lib;

import androidx.annotation.NonNull;

/** An {@link AdLocation} under the name some callers use. */
public class AdPlacement extends AdLocation {
    public AdPlacement(@NonNull String id, int type) {
        super(id, type);
    }
}
