// Stand-in for the Smaato SDK's NonNullConsumer (not served by a registry): takes a parse result.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer {
    void accept(Object value);
}
