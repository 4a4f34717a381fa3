/*
 * Builds GetOperativeEventRequest from four registry lookups: GetByteStringId,
 * DeviceInfoRepository, SessionRepository and CampaignRepository. They are resolved through the
 * registry stored at construction on every invoke call, in the same order the constructor takes
 * them. GetByteStringId is shared with the transaction-data factory in this document, and
 * DeviceInfoRepository with the transaction-request factory.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.CampaignRepository;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.GetByteStringId;
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$122 extends Lambda<GetOperativeEventRequest> implements Function0<GetOperativeEventRequest> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$122(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final GetOperativeEventRequest invoke() {
      Object getByteStringId = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetByteStringId.class)));
      Object deviceInfoRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class)));
      Object sessionRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class)));
      // CampaignRepository is requested by no other factory in this document.
      Object campaignRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(CampaignRepository.class)));
      // Each Object is cast to its parameter type. A wrongly typed entry under one of these keys
      // throws ClassCastException here, after all four lookups have already run.
      return new GetOperativeEventRequest((GetByteStringId)getByteStringId, (DeviceInfoRepository)deviceInfoRepository, (SessionRepository)sessionRepository, (CampaignRepository)campaignRepository);
   }
}
