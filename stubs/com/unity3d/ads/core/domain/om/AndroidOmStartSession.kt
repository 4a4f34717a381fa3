// Stand-in for the Unity Ads SDK's AndroidOmStartSession: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain.om

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

class AndroidOmStartSession(val openMeasurementRepository: OpenMeasurementRepository, val sendDiagnosticEvent: SendDiagnosticEvent) : OmStartSession
