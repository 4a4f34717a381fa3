package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.nb0;
import com.ixvonix.lib.t32;
import com.unity3d.ads.core.data.repository.AdRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.GetInitializationState;
import com.unity3d.ads.core.domain.LegacyShowUseCase;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.Show;
import com.unity3d.ads.core.domain.events.GetOperativeEventApi;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies LegacyShowUseCase from seven services resolved from the registry.
 */
final class LegacyShowUseCaseProvider extends t32<LegacyShowUseCase> implements bg1<LegacyShowUseCase> {
    public final ServicesRegistry registry;

    public LegacyShowUseCaseProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final LegacyShowUseCase invoke() {
        // Uses "main_dispatcher", unlike the providers here that take "default_dispatcher".
        // Changing the qualifier changes which registered dispatcher it receives.
        return new LegacyShowUseCase((nb0) this.registry.resolveService(new ServiceKey("main_dispatcher", im3.a(nb0.class))), (Show) this.registry.resolveService(new ServiceKey("", im3.a(Show.class))), (AdRepository) this.registry.resolveService(new ServiceKey("", im3.a(AdRepository.class))), (SendDiagnosticEvent) this.registry.resolveService(new ServiceKey("", im3.a(SendDiagnosticEvent.class))), (GetOperativeEventApi) this.registry.resolveService(new ServiceKey("", im3.a(GetOperativeEventApi.class))), (GetInitializationState) this.registry.resolveService(new ServiceKey("", im3.a(GetInitializationState.class))), (SessionRepository) this.registry.resolveService(new ServiceKey("", im3.a(SessionRepository.class))));
    }
}
