/*
 * Produces AndroidGetInitializationRequestPayload from four registry services: GetClientInfo,
 * SessionRepository, DeviceInfoRepository and LegacyUserConsentRepository. The
 * GetInitializationData producer requests it, and it shares three of those keys with the
 * header-bidding token builder.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.AndroidGetInitializationRequestPayload;
import com.unity3d.ads.core.domain.GetClientInfo;
import com.unity3d.ads.core.domain.GetInitializationRequestPayload;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$84 extends LambdaBase<GetInitializationRequestPayload> implements Producer<GetInitializationRequestPayload> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$84(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GetInitializationRequestPayload invoke() {
        // Lookups run in parameter order. A new constructor parameter needs its own resolveService
        // call whose cast matches the class given to ClassRefs.of, or the cast throws
        // ClassCastException at invoke time.
        return new AndroidGetInitializationRequestPayload((GetClientInfo) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetClientInfo.class))), (SessionRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SessionRepository.class))), (DeviceInfoRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(DeviceInfoRepository.class))), (LegacyUserConsentRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(LegacyUserConsentRepository.class))));
    }
}
