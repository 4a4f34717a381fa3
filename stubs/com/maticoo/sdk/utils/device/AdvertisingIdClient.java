// Stand-in for the Maticoo SDK advertising id client (not served by a registry).
package com.maticoo.sdk.utils.device;

public class AdvertisingIdClient {
    public interface OnGetGaidListener {
        void onGetGaid(String gaid);
    }
}
