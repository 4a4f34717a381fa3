// Stand-in for the Smaato SDK's VAST Linear model (not served by a registry): the builder's field
// that its parser fills.
package com.smaato.sdk.video.vast.model;

public final class Linear {
    public static final class Builder {
        public String duration;

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }
    }
}
