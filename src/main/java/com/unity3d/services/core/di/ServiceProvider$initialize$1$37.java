/*
 * Returns a fresh AndroidTcfDataSource as the TcfDataSource implementation; it needs no
 * dependencies, so no registry or module is captured.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidTcfDataSource;
import com.unity3d.ads.core.data.datasource.TcfDataSource;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$37 extends LambdaBase<TcfDataSource> implements NoArgFunction<TcfDataSource> {
    /**
     * A shared instance works because the lambda holds no state; the public constructor still
     * allows more to be made.
     */
    public static final ServiceProvider$initialize$1$37 INSTANCE = new ServiceProvider$initialize$1$37();

    public ServiceProvider$initialize$1$37() {
        super(0);
    }

    @Override
    @NotNull
    public final TcfDataSource invoke() {
        return new AndroidTcfDataSource();
    }
}
