// Stand-in for a BidMachine SDK internal class (shrunk name, not served by a registry); b keeps the app context.
package io.bidmachine;

import android.content.Context;

public class d {
    public static Context context;

    public static void b(Context value) {
        context = value.getApplicationContext();
    }
}
