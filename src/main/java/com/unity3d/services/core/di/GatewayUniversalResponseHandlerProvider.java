/*
 * Supplies the Android HandleGatewayUniversalResponse built from the session and device-info
 * repositories, both resolved from the ServicesRegistry when invoke is called.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse;
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse;

import org.jetbrains.annotations.NotNull;

final class GatewayUniversalResponseHandlerProvider extends Lambda<HandleGatewayUniversalResponse> implements Function0<HandleGatewayUniversalResponse> {
    public final ServicesRegistry registry;

    public GatewayUniversalResponseHandlerProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final HandleGatewayUniversalResponse invoke() {
        // Both keys share one name string and differ only by class. A new handler is created on
        // every invoke, while the repositories it receives are whatever the registry returns for
        // those keys.
        return new HandleAndroidGatewayUniversalResponse((SessionRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))), (DeviceInfoRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class))));
    }
}
