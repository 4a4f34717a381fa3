/*
 * Produces a DataMigration over ByteStringStore, implemented by FetchGLInfoDataMigration, whose
 * only dependency is a GetOpenGLRendererInfo resolved from the captured registry.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataMigration;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration;
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo;
import com.unity3d.ads.datastore.ByteStringStoreOuterClass;

import org.jetbrains.annotations.NotNull;

/**
 * Typed as the generic DataMigration so it can be supplied wherever a ByteStringStore migration is
 * expected.
 */
final class ServiceProvider$initialize$1$51 extends LambdaBase<DataMigration<ByteStringStoreOuterClass.ByteStringStore>> implements NoArgFunction<DataMigration<ByteStringStoreOuterClass.ByteStringStore>> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$51(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final DataMigration<ByteStringStoreOuterClass.ByteStringStore> invoke() {
        // The GetOpenGLRendererInfo lookup is deferred to invoke, and a new migration object is
        // created on each call.
        return new FetchGLInfoDataMigration((GetOpenGLRendererInfo) this.$this_registry.resolveService(new ServiceKey("", ClassReflection.kotlinClass(GetOpenGLRendererInfo.class))));
    }
}
