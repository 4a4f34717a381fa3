// Stand-in for the Unity Ads SDK's service key (com.unity3d.services.core.di), which the app's factories are registered under.
package com.unity3d.services.core.di

import kotlin.reflect.KClass

/** Names one service of the Unity Ads wiring: its qualifier ("" when it has none) and its class. */
data class ServiceKey(val named: String = "", val instanceClass: KClass<*>)
