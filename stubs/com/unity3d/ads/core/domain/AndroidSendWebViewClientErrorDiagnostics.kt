// Stand-in for the Unity Ads SDK's AndroidSendWebViewClientErrorDiagnostics: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

class AndroidSendWebViewClientErrorDiagnostics(val sendDiagnosticEvent: SendDiagnosticEvent) : SendWebViewClientErrorDiagnostics
