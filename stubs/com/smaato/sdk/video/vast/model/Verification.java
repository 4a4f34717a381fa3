// Stand-in for the Smaato SDK's VAST Verification model (not served by a registry): the builder's field
// that its parser fills.
package com.smaato.sdk.video.vast.model;

public final class Verification {
    public static final class Builder {
        public String vendor;

        public Builder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }
    }
}
