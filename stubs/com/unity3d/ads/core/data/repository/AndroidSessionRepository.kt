// Stand-in for the Unity Ads SDK's AndroidSessionRepository: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.data.repository

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import gatewayprotocol.v1.NativeConfigurationOuterClass
import kotlinx.coroutines.CoroutineDispatcher

class AndroidSessionRepository(
    val gatewayCacheByteStringDataSource: ByteStringDataSource,
    val privacyByteStringDataSource: ByteStringDataSource,
    val privacyFsmByteStringDataSource: ByteStringDataSource,
    val nativeConfigurationByteStringDataSource: ByteStringDataSource,
    val nativeConfiguration: NativeConfigurationOuterClass.NativeConfiguration,
    val ioDispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : SessionRepository
