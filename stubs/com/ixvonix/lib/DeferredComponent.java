// Stand-in for the Crashlytics deferred native component (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface DeferredComponent {
    interface Handler {
        void onNativeComponentAvailable(ValueProvider provider);
    }
}
