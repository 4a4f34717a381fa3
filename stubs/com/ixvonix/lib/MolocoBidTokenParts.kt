// Stand-ins for the Moloco SDK's bid token service and the parts it is built from (relocated into
// this package by the app's build; not served by a registry). They keep what they are given; the
// context is the application's, as the SDK is initialized with it.
package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.PaintingApplication

class ConfigService

object ConfigHolder {
    val service: Lazy<ConfigService> = lazy { ConfigService() }
}

class AdvertisingIdInfoProvider(val context: Context)

object ServiceLocator {
    fun contextProvider(): () -> Context = { PaintingApplication.getInstance() }

    val advertisingIdInfoProviderFactory: Lazy<() -> AdvertisingIdInfoProvider> =
        lazy { { AdvertisingIdInfoProvider(contextProvider().invoke()) } }
}

class ClockProvider

class BidResponseParser

class DeviceInfoProvider(val context: Context, val advertisingIdInfoProvider: AdvertisingIdInfoProvider)

class BidRequestFactory(
    val deviceInfoProvider: DeviceInfoProvider,
    val clockProvider: ClockProvider,
    val bidResponseParser: BidResponseParser,
)

class BidTokenService(val configService: ConfigService, val bidRequestFactory: BidRequestFactory)
