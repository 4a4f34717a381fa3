// Stand-in for the Smaato SDK's CheckedFunction (not served by a registry): a function step of its VAST loading.
package com.smaato.sdk.video.fi;

public interface CheckedFunction {
    Object apply(Object value);
}
