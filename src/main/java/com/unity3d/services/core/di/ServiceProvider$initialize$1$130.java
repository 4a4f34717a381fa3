/*
 * Builds GetOmData as CommonGetOmData, whose only dependency is the OpenMeasurementRepository
 * taken from the captured registry. That repository is also shared with the three open-measurement
 * session factories in this document.
 */
package com.unity3d.services.core.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.domain.om.CommonGetOmData;
import com.unity3d.ads.core.domain.om.GetOmData;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$130 extends Lambda<GetOmData> implements Function0<GetOmData> {
   public final ServicesRegistry $this_registry;

   public ServiceProvider$initialize$1$130(ServicesRegistry registry) {
      super(0);
      this.$this_registry = registry;
   }

   @Override
   @NotNull
   public final GetOmData invoke() {
      // The lookup runs on every invoke call, not at construction, so registration order only has
      // to place the repository before the first call.
      Object openMeasurementRepository = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OpenMeasurementRepository.class)));
      // CommonGetOmData is returned under the GetOmData type that invoke declares.
      return new CommonGetOmData((OpenMeasurementRepository)openMeasurementRepository);
   }
}
