/*
 * Supplies a value on demand by forwarding the captured target to one of two static calls: kind 0
 * uses the omni-ad call, and any other kind uses the MRAID renderer call, each casting target to
 * its own type.
 */
package com.ixvonix.lib;

import com.mobilefuse.sdk.MobileFuseOmniAd;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;

public final class DelegatingSupplier implements ValueSupplier {
    public final int kind;
    public final Object target;

    public DelegatingSupplier(Object receiver, int kind) {
        this.kind = kind;
        this.target = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return MobileFuseOmniAd.b((MobileFuseOmniAd) this.target);
            }
            default -> {
                return MraidAdRenderer.d((MraidAdRenderer) this.target);
            }
        }
    }
}
