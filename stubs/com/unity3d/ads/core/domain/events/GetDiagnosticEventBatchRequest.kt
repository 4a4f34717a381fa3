// Stand-in for the Unity Ads SDK's GetDiagnosticEventBatchRequest: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.domain.events

class GetDiagnosticEventBatchRequest
