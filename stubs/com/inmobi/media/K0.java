// Stand-in for an InMobi SDK internal class (shrunk name, not served by a registry); a hands a result to its value callback.
package com.inmobi.media;

import com.ixvonix.lib.ValueCallback;

public class K0 {
    public static void a(ValueCallback callback, Object result) {
        callback.onReceiveValue(result);
    }
}
