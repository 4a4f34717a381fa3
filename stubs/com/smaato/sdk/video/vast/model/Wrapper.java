// Stand-in for the Smaato SDK's VAST Wrapper model (not served by a registry): the builder's field
// that its parser fills.
package com.smaato.sdk.video.vast.model;

public final class Wrapper {
    public static final class Builder {
        public String vastAdTagUri;

        public Builder setVastAdTagUri(String vastAdTagUri) {
            this.vastAdTagUri = vastAdTagUri;
            return this;
        }
    }
}
