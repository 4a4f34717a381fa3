package com.ixvonix.lib;

/** Gson's TypeToken under the name the app's code uses: a subclass keeps a generic type for reading JSON. */
public abstract class TypeReference<T> extends com.google.gson.reflect.TypeToken<T> {
    protected TypeReference() {
        super();
    }
}
