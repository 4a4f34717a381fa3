// Stand-in for the Unity Ads SDK's ServicesRegistry: builds each service once through its factory.
package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * The Unity Ads services by [ServiceKey]. Each key has one factory; the service is built by it on
 * the first resolve (its own dependencies resolved from here in turn) and that one instance is
 * handed out from then on.
 */
class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, Lazy<*>>()

    val keys: Set<ServiceKey> get() = services.keys

    fun <T> single(key: ServiceKey, factory: () -> T): ServiceKey {
        check(services.putIfAbsent(key, lazy(factory)) == null) { "Cannot have identical service definitions: $key" }
        return key
    }

    fun resolveService(key: ServiceKey): Any =
        services[key]?.value ?: throw IllegalStateException("No service instance found for $key")
}
