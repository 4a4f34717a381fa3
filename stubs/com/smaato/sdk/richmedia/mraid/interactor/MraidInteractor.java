// Stand-in for the Smaato SDK's MRAID interactor (not served by a registry): the visibility check
// counts how often it ran.
package com.smaato.sdk.richmedia.mraid.interactor;

public class MraidInteractor {
    public int visibilityChecks;

    public void handleVisibilityParamsCheck() {
        visibilityChecks++;
    }
}
