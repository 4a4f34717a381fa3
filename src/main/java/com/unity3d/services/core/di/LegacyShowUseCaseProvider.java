/*
 * Creates a LegacyShowUseCase with seven collaborators resolved from the registry: a dispatcher,
 * the Show use case, the ad repository, the diagnostic-event sender, the operative-event API, the
 * initialization-state reader and the session repository.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.AdRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.GetInitializationState;
import com.unity3d.ads.core.domain.LegacyShowUseCase;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.Show;
import com.unity3d.ads.core.domain.events.GetOperativeEventApi;

import org.jetbrains.annotations.NotNull;

final class LegacyShowUseCaseProvider extends Lambda<LegacyShowUseCase> implements Function0<LegacyShowUseCase> {
    /**
     * Held by reference and queried only when invoke runs.
     */
    public final ServicesRegistry registry;

    public LegacyShowUseCaseProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final LegacyShowUseCase invoke() {
        // The dispatcher is fetched under main_dispatcher. This differs from the
        // default_dispatcher key used by BoldSDKInitializerProvider and
        // WebViewBridgeUseCaseProvider, so this use case receives whichever CoroutineDispatcher is
        // registered under that name. The six other arguments use type-only keys and are resolved
        // in constructor order, from Show through SessionRepository.
        return new LegacyShowUseCase((CoroutineDispatcher) this.registry.resolveService(new ServiceKey("main_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class))), (Show) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Show.class))), (AdRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(AdRepository.class))), (SendDiagnosticEvent) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class))), (GetOperativeEventApi) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetOperativeEventApi.class))), (GetInitializationState) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetInitializationState.class))), (SessionRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))));
    }
}
