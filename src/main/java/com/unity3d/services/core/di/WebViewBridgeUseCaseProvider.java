package com.unity3d.services.core.di;

import com.ixvonix.lib.bg1;
import com.ixvonix.lib.im3;
import com.ixvonix.lib.nb0;
import com.ixvonix.lib.t32;
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase;
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies GetWebViewBridgeUseCase as the common implementation, built on one dispatcher.
 */
final class WebViewBridgeUseCaseProvider extends t32<GetWebViewBridgeUseCase> implements bg1<GetWebViewBridgeUseCase> {
    public final ServicesRegistry registry;

    public WebViewBridgeUseCaseProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetWebViewBridgeUseCase invoke() {
        // Takes the "default_dispatcher" registration. "main_dispatcher" is a separate
        // registration of the same type.
        return new GetCommonWebViewBridgeUseCase((nb0) this.registry.resolveService(new ServiceKey("default_dispatcher", im3.a(nb0.class))));
    }
}
