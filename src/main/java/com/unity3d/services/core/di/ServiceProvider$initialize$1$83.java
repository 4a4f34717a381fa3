/*
 * Creates AndroidGetInitializationData from two registry services, the
 * GetInitializationRequestPayload use case and GetUniversalRequestSharedData. The header-bidding
 * token builder's producer asks the registry for this type.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.domain.AndroidGetInitializationData;
import com.unity3d.ads.core.domain.GetInitializationData;
import com.unity3d.ads.core.domain.GetInitializationRequestPayload;
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$83 extends LambdaBase<GetInitializationData> implements Producer<GetInitializationData> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$83(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final GetInitializationData invoke() {
        // Following Java's left-to-right argument order, the payload is resolved before the shared
        // data. The payload's own producer needs GetClientInfo, SessionRepository,
        // DeviceInfoRepository and LegacyUserConsentRepository.
        return new AndroidGetInitializationData((GetInitializationRequestPayload) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetInitializationRequestPayload.class))), (GetUniversalRequestSharedData) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetUniversalRequestSharedData.class))));
    }
}
