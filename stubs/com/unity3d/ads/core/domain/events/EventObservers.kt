// Stand-in for the Unity Ads SDK's EventObservers: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain.events

class EventObservers(
    val operativeEventObserver: OperativeEventObserver,
    val diagnosticEventObserver: DiagnosticEventObserver,
    val transactionEventObserver: TransactionEventObserver,
)
