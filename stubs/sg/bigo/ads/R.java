// Stand-in for the Bigo Ads SDK's resource class: as in a merged app, its ids are the app's ids.
package sg.bigo.ads;

public final class R {
    public static final class id {
        public static final int title = com.coloring.games.paint.by.number.magic.color.R.id.title;
    }
}
