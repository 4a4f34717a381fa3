// Stand-in for the Smaato SDK's MRAID interactor (not served by a registry): with no MRAID ad shown,
// the visibility check has nothing to report.
package com.smaato.sdk.richmedia.mraid.interactor;

public class MraidInteractor {
    public void handleVisibilityParamsCheck() {
    }
}
