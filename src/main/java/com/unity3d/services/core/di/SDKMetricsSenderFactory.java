/*
 * Forwards each invoke call to the stored UnityAdsModule's sdkMetrics method, so the module
 * decides what is returned and whether it is new or shared.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.unity3d.services.core.request.metrics.SDKMetricsSender;

import org.jetbrains.annotations.NotNull;

final class SDKMetricsSenderFactory extends LambdaBase<SDKMetricsSender> implements Producer<SDKMetricsSender> {
    public final UnityAdsModule module;

    @Override
    @NotNull
    public final SDKMetricsSender invoke() {
        return this.module.sdkMetrics();
    }

    public SDKMetricsSenderFactory(UnityAdsModule unityAdsModule) {
        super(0);
        this.module = unityAdsModule;
    }
}
