/*
 * Creates GetCommonWebViewBridgeUseCase with the CoroutineDispatcher registered as
 * default_dispatcher, resolved when invoke runs.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase;
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase;

import org.jetbrains.annotations.NotNull;

final class WebViewBridgeUseCaseProvider extends Lambda<GetWebViewBridgeUseCase> implements Function0<GetWebViewBridgeUseCase> {
    public final ServicesRegistry registry;

    public WebViewBridgeUseCaseProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetWebViewBridgeUseCase invoke() {
        // Uses the same default_dispatcher key as BoldSDKInitializerProvider rather than the
        // main_dispatcher key of LegacyShowUseCaseProvider. As a result, the bridge use case and
        // SDK initialization resolve the same dispatcher entry.
        return new GetCommonWebViewBridgeUseCase((CoroutineDispatcher) this.registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class))));
    }
}
