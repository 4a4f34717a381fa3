/*
 * Supplies the Android application Context as a zero-argument function, reading it from
 * ClientProperties at every call rather than capturing it once.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.unity3d.services.core.properties.ClientProperties;

final class ApplicationContextProvider extends Lambda<Context> implements Function0<Context> {
    /**
     * Shared instance; the class holds no state, so one object serves every caller.
     */
    public static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();

    public ApplicationContextProvider() {
        super(0);
    }

    @Override
    public final Context invoke() {
        return ClientProperties.getApplicationContext();
    }
}
