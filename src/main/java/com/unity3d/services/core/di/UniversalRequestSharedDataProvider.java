/*
 * Builds the Android GetUniversalRequestSharedData from five registry services. These are the
 * shared-data timestamps, the session and device-info repositories, the limited session token
 * source and the developer-consent repository. All five keys share the same name string, so only
 * the class tells them apart.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData;
import com.unity3d.ads.core.domain.GetLimitedSessionToken;
import com.unity3d.ads.core.domain.GetSharedDataTimestamps;
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData;

import org.jetbrains.annotations.NotNull;

final class UniversalRequestSharedDataProvider extends Lambda<GetUniversalRequestSharedData> implements Function0<GetUniversalRequestSharedData> {
    public final ServicesRegistry registry;

    public UniversalRequestSharedDataProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetUniversalRequestSharedData invoke() {
        // Constructor order is timestamps, session, device info, limited token, then consent. The
        // SessionRepository and DeviceInfoRepository keys match those in
        // GatewayUniversalResponseHandlerProvider, so both objects resolve the same registry
        // entries.
        return new GetAndroidUniversalRequestSharedData((GetSharedDataTimestamps) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetSharedDataTimestamps.class))), (SessionRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))), (DeviceInfoRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class))), (GetLimitedSessionToken) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetLimitedSessionToken.class))), (DeveloperConsentRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DeveloperConsentRepository.class))));
    }
}
