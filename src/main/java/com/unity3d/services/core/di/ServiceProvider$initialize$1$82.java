/*
 * Assembles AndroidBuildHeaderBiddingToken from nine registry services, the most of any producer
 * in this group: the GetByteStringId, GetClientInfo, GetSharedDataTimestamps,
 * GetLimitedSessionToken and GetInitializationData use cases, plus the DeviceInfoRepository,
 * SessionRepository, CampaignRepository and TcfRepository. The GetHeaderBiddingToken producer asks
 * the registry for the result.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.ClassRefs;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.data.repository.CampaignRepository;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.data.repository.TcfRepository;
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken;
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken;
import com.unity3d.ads.core.domain.GetByteStringId;
import com.unity3d.ads.core.domain.GetClientInfo;
import com.unity3d.ads.core.domain.GetInitializationData;
import com.unity3d.ads.core.domain.GetLimitedSessionToken;
import com.unity3d.ads.core.domain.GetSharedDataTimestamps;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$82 extends LambdaBase<BuildHeaderBiddingToken> implements Producer<BuildHeaderBiddingToken> {
    public final ServicesRegistry $this_registry;

    public ServiceProvider$initialize$1$82(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @Override
    @NotNull
    public final BuildHeaderBiddingToken invoke() {
        // Lookups run in constructor-parameter order, GetByteStringId first and TcfRepository
        // last, so a throwing lookup stops the chain and leaves every later service unrequested.
        // If GetInitializationData is built by its producer, that producer pulls in
        // GetInitializationRequestPayload, whose producer again requests GetClientInfo,
        // SessionRepository and DeviceInfoRepository. Those types are therefore requested both
        // directly here and through that chain.
        return new AndroidBuildHeaderBiddingToken((GetByteStringId) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetByteStringId.class))), (GetClientInfo) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetClientInfo.class))), (GetSharedDataTimestamps) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetSharedDataTimestamps.class))), (GetLimitedSessionToken) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetLimitedSessionToken.class))), (GetInitializationData) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(GetInitializationData.class))), (DeviceInfoRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(DeviceInfoRepository.class))), (SessionRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(SessionRepository.class))), (CampaignRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(CampaignRepository.class))), (TcfRepository) this.$this_registry.resolveService(new ServiceKey("", ClassRefs.of(TcfRepository.class))));
    }
}
