/*
 * Produces an AndroidCampaignRepository on each invoke. Its only dependency,
 * GetSharedDataTimestamps, comes from the registry stored at construction.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.repository.AndroidCampaignRepository;
import com.unity3d.ads.core.data.repository.CampaignRepository;
import com.unity3d.ads.core.domain.GetSharedDataTimestamps;

import org.jetbrains.annotations.NotNull;

final class CampaignRepositoryFactory extends LambdaBase<CampaignRepository> implements Producer<CampaignRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final CampaignRepository invoke() {
        // The key pairs the empty-string name with the GetSharedDataTimestamps type. A value of
        // another type under that key would fail at the cast.
        return new AndroidCampaignRepository((GetSharedDataTimestamps) registry.resolveService(new ServiceKey("", TypeReferences.of(GetSharedDataTimestamps.class))));
    }

    public CampaignRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
