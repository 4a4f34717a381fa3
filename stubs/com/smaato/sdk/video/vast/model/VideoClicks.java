// Stand-in for the Smaato SDK's VAST VideoClicks model (not served by a registry): the builder's field
// that its parser fills.
package com.smaato.sdk.video.vast.model;

public final class VideoClicks {
    public static final class Builder {
        public String clickThrough;

        public Builder setClickThrough(String clickThrough) {
            this.clickThrough = clickThrough;
            return this;
        }
    }
}
