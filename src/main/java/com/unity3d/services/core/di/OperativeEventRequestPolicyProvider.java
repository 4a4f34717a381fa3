/*
 * Builds GetOperativeEventRequestPolicy, a GetRequestPolicy variant whose only input is the
 * SessionRepository looked up from the registry when invoke runs.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy;
import com.unity3d.ads.core.domain.GetRequestPolicy;

import org.jetbrains.annotations.NotNull;

final class OperativeEventRequestPolicyProvider extends Lambda<GetRequestPolicy> implements Function0<GetRequestPolicy> {
    public final ServicesRegistry registry;

    public OperativeEventRequestPolicyProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetRequestPolicy invoke() {
        // The SessionRepository key matches the one in InitRequestPolicyProvider and
        // OtherRequestPolicyProvider, so all three policies resolve the same registry entry and
        // differ only in the class constructed.
        return new GetOperativeEventRequestPolicy((SessionRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))));
    }
}
