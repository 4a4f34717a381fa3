/*
 * Assembles an AndroidDeviceInfoRepository on each invoke from four services in the registry given
 * to the constructor: the static, dynamic and privacy device info sources plus the
 * SessionRepository. The factory keeps no other state, so every call constructs a new repository
 * object.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;

import org.jetbrains.annotations.NotNull;

final class DeviceInfoRepositoryFactory extends LambdaBase<DeviceInfoRepository> implements Producer<DeviceInfoRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final DeviceInfoRepository invoke() {
        // All four keys use the empty-string name and differ only by type, and each cast matches
        // the type in its own key.
        return new AndroidDeviceInfoRepository((StaticDeviceInfoDataSource) registry.resolveService(new ServiceKey("", TypeReferences.of(StaticDeviceInfoDataSource.class))), (DynamicDeviceInfoDataSource) registry.resolveService(new ServiceKey("", TypeReferences.of(DynamicDeviceInfoDataSource.class))), (PrivacyDeviceInfoDataSource) registry.resolveService(new ServiceKey("", TypeReferences.of(PrivacyDeviceInfoDataSource.class))), (SessionRepository) registry.resolveService(new ServiceKey("", TypeReferences.of(SessionRepository.class))));
    }

    public DeviceInfoRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
