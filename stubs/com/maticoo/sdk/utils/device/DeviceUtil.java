// Stand-in for the Maticoo SDK device helper (not served by a registry); b (shrunk name) hands the advertising id to the listener.
package com.maticoo.sdk.utils.device;

public class DeviceUtil {
    public interface OnInitDeviceListener {
        void onInitDevice(String gaid);
    }

    public static void b(OnInitDeviceListener listener, String gaid) {
        listener.onInitDevice(gaid);
    }
}
