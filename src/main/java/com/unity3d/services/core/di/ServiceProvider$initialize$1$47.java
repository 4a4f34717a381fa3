/*
 * Builds the MediationDataSource as an AndroidMediationDataSource over the JsonStorage registered
 * under the name PUBLIC.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource;
import com.unity3d.ads.core.data.datasource.MediationDataSource;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$47 extends LambdaBase<MediationDataSource> implements NoArgFunction<MediationDataSource> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$47(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final MediationDataSource invoke() {
        // Storage is resolved on each invoke and passed in rather than created, so this source
        // receives whatever the registry returns for the PUBLIC JsonStorage key, the same key the
        // game server id reader and developer consent source use.
        return new AndroidMediationDataSource((JsonStorage) this.$this_registry.resolveService(new ServiceKey("PUBLIC", ClassReflection.kotlinClass(JsonStorage.class))));
    }
}
