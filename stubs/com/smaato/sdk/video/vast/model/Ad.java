// Stand-in for the Smaato SDK's VAST Ad model (not served by a registry): the builder's field
// that its parser fills.
package com.smaato.sdk.video.vast.model;

public final class Ad {
    public static final class Builder {
        public Wrapper.Builder wrapper;

        public Builder setWrapper(Wrapper.Builder wrapper) {
            this.wrapper = wrapper;
            return this;
        }
    }
}
