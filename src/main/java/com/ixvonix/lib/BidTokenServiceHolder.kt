/*
 * Holds one lazily built BidTokenService, created under a lock on the first read of service so
 * that concurrent callers share one instance. Building it pulls the config service, a context and
 * an advertising-id provider from other holders.
 */
package com.ixvonix.lib

import com.moloco.sdk.internal.MolocoLogger

object BidTokenServiceHolder {
    private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")

        BidTokenService(
            configService = ConfigHolder.service.value,
            bidRequestFactory = BidRequestFactory(
                deviceInfoProvider = DeviceInfoProvider(
                    context = ServiceLocator.contextProvider().invoke(),
                    advertisingIdInfoProvider = ServiceLocator.advertisingIdInfoProviderFactory.value(),
                ),
                clockProvider = ClockProvider(),
                bidResponseParser = BidResponseParser(),
            )
        )
    }

    val service get() = this.instance
}
