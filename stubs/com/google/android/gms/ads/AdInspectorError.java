// Stand-in for the Google Mobile Ads SDK's ad inspector error (not rebuilt here).
package com.google.android.gms.ads;

public final class AdInspectorError {
    private final String message;

    public AdInspectorError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
