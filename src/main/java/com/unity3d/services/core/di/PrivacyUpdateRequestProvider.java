/*
 * Builds GetPrivacyUpdateRequest around a GetUniversalRequestForPayLoad resolved from the registry
 * at call time.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;

import org.jetbrains.annotations.NotNull;

final class PrivacyUpdateRequestProvider extends Lambda<GetPrivacyUpdateRequest> implements Function0<GetPrivacyUpdateRequest> {
    public final ServicesRegistry registry;

    public PrivacyUpdateRequestProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetPrivacyUpdateRequest invoke() {
        // Its output type, GetPrivacyUpdateRequest, is the first service
        // SendPrivacyUpdateRequestProvider looks up, so that provider's invoke needs one available
        // in the registry.
        return new GetPrivacyUpdateRequest((GetUniversalRequestForPayLoad) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetUniversalRequestForPayLoad.class))));
    }
}
