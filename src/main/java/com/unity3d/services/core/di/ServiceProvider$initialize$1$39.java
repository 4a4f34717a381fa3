/*
 * Creates a GameServerIdReader backed by the JsonStorage registered under the name PUBLIC in the
 * captured registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.NoArgFunction;
import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.configuration.GameServerIdReader;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$39 extends LambdaBase<GameServerIdReader> implements NoArgFunction<GameServerIdReader> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$39(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GameServerIdReader invoke() {
        // The name PUBLIC selects among JsonStorage entries; a different name, such as the PRIVATE
        // one used by the legacy consent factory, would resolve a different registry entry.
        return new GameServerIdReader((JsonStorage) this.$this_registry.resolveService(new ServiceKey("PUBLIC", ClassReflection.kotlinClass(JsonStorage.class))));
    }
}
