package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.t32;
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies GetPrivacyUpdateRequest, built on GetUniversalRequestForPayLoad.
 */
final class PrivacyUpdateRequestProvider extends t32<GetPrivacyUpdateRequest> implements bg1<GetPrivacyUpdateRequest> {
    public final ServicesRegistry registry;

    public PrivacyUpdateRequestProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetPrivacyUpdateRequest invoke() {
        // SendPrivacyUpdateRequestProvider resolves GetPrivacyUpdateRequest, so the sender depends
        // on this registration.
        return new GetPrivacyUpdateRequest((GetUniversalRequestForPayLoad) this.registry.resolveService(new ServiceKey("", im3.a(GetUniversalRequestForPayLoad.class))));
    }
}
