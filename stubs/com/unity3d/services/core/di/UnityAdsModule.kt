// Stand-in for the Unity Ads SDK's UnityAdsModule: the providers the DI factories call; no network.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.ixvonix.lib.Dispatcher
import com.ixvonix.lib.DispatcherRef
import com.ixvonix.lib.JobRef
import com.ixvonix.lib.ScopeRef
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.SDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Supplies the objects the DI factories ask for: the coroutine dispatchers, a SupervisorJob, five
 * named coroutine scopes and several services. Each scope runs on the default dispatcher with the
 * given error handler. Its job is a SupervisorJob under parentJob, so one child failing does not
 * cancel its siblings, while cancelling parentJob cancels every scope.
 */
class UnityAdsModule {
    fun ioDispatcher(): Dispatcher = DispatcherRef(Dispatchers.IO)

    fun sdkDispatchers(): ISDKDispatchers = SDKDispatchers()

    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository) = JobRef(SupervisorJob())

    fun initCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob, "InitCoroutineScope")

    fun loadCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob, "LoadCoroutineScope")

    fun omidCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob, "OmidCoroutineScope")

    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob, "GetTokenCoroutineScope")

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob, "TransactionCoroutineScope")

    fun defaultNativeConfiguration() = NativeConfiguration()

    fun gatewayCacheDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = AndroidByteStringDataSource(dataStore)

    fun measurementService(context: Context, dispatchers: ISDKDispatchers) = MeasurementsService(context, dispatchers)

    fun topicsService(context: Context, dispatchers: ISDKDispatchers) = TopicsService(context, dispatchers)

    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        dispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context,
    ) = HttpClient()

    fun sdkMetrics() = SDKMetricsSender()

    private fun scope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job, name: String) =
        ScopeRef(CoroutineScope(dispatchers.default + errorHandler + SupervisorJob(parentJob) + CoroutineName(name)))
}
