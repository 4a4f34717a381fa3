// Stand-in for the Smaato SDK's resource class: as in a merged app, its ids are the app's ids.
package com.smaato.sdk;

public final class R {
    public static final class id {
        public static final int close = com.coloring.games.paint.by.number.magic.color.R.id.close;
    }
}
