package com.ixvonix.lib;

/** How a cached list is requested again (the defaults: from the server). */
public final class RequestConfig {
    public static final Factory defaults = new Factory();

    public static final class Factory {
        public RequestConfig create() {
            return new RequestConfig();
        }
    }
}
