// Stand-in for the Unity Ads SDK's AndroidSendDiagnosticEvent: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

class AndroidSendDiagnosticEvent(val diagnosticEventRepository: DiagnosticEventRepository, val getDiagnosticEventRequest: GetDiagnosticEventRequest) : SendDiagnosticEvent
