package com.ixvonix.lib;

/** The game's content kept on the device; a store can be marked stale (nothing in the first commit reads the mark). */
public final class ContentRepository {

    public static final class Store {
        public volatile boolean stale;

        public void setStale(boolean stale) {
            this.stale = stale;
        }
    }

    /** The badges (the Halloween grid's refresh marks them stale). */
    public static final class Badges {
        private static final Store store = new Store();

        public static Store getStore() {
            return store;
        }
    }
}
