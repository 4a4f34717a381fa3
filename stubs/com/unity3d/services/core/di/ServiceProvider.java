// Stand-in for the Unity Ads SDK's ServiceProvider: initialize() registers the first commit's factories of this package.
package com.unity3d.services.core.di;

import android.content.Context;
import android.util.Log;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;

import com.ixvonix.lib.ClassReflection;
import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.DispatcherRef;
import com.ixvonix.lib.HandlerRef;
import com.ixvonix.lib.Scope;
import com.ixvonix.lib.ScopeHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import com.unity3d.ads.core.configuration.AlternativeFlowReader;
import com.unity3d.ads.core.configuration.GameServerIdReader;
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource;
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.datasource.CacheDataSource;
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource;
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource;
import com.unity3d.ads.core.data.datasource.LifecycleDataSource;
import com.unity3d.ads.core.data.datasource.MediationDataSource;
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource;
import com.unity3d.ads.core.data.datasource.StoreDataSource;
import com.unity3d.ads.core.data.datasource.TcfDataSource;
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource;
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource;
import com.unity3d.ads.core.data.manager.OmidManager;
import com.unity3d.ads.core.data.manager.SDKPropertiesManager;
import com.unity3d.ads.core.data.manager.StorageManager;
import com.unity3d.ads.core.data.manager.TransactionEventManager;
import com.unity3d.ads.core.data.repository.AdRepository;
import com.unity3d.ads.core.data.repository.CacheRepository;
import com.unity3d.ads.core.data.repository.CampaignRepository;
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository;
import com.unity3d.ads.core.data.repository.DeviceInfoRepository;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository;
import com.unity3d.ads.core.data.repository.MediationRepository;
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository;
import com.unity3d.ads.core.data.repository.OperativeEventRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.data.repository.TcfRepository;
import com.unity3d.ads.core.data.repository.TransactionEventRepository;
import com.unity3d.ads.core.domain.BoldExperimentHandler;
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken;
import com.unity3d.ads.core.domain.CacheFile;
import com.unity3d.ads.core.domain.ClearCache;
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest;
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest;
import com.unity3d.ads.core.domain.GetAdObject;
import com.unity3d.ads.core.domain.GetByteStringId;
import com.unity3d.ads.core.domain.GetCachedAsset;
import com.unity3d.ads.core.domain.GetClientInfo;
import com.unity3d.ads.core.domain.GetHeaderBiddingToken;
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest;
import com.unity3d.ads.core.domain.GetInitializationData;
import com.unity3d.ads.core.domain.GetInitializationRequest;
import com.unity3d.ads.core.domain.GetInitializationRequestPayload;
import com.unity3d.ads.core.domain.GetInitializationState;
import com.unity3d.ads.core.domain.GetIsFileCache;
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration;
import com.unity3d.ads.core.domain.GetLimitedSessionToken;
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo;
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.GetSharedDataTimestamps;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData;
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase;
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse;
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse;
import com.unity3d.ads.core.domain.HandleOpenUrl;
import com.unity3d.ads.core.domain.InitializeBoldSDK;
import com.unity3d.ads.core.domain.LegacyShowUseCase;
import com.unity3d.ads.core.domain.Refresh;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest;
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics;
import com.unity3d.ads.core.domain.SetInitializationState;
import com.unity3d.ads.core.domain.Show;
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest;
import com.unity3d.ads.core.domain.TriggerInitializeListener;
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver;
import com.unity3d.ads.core.domain.events.EventObservers;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest;
import com.unity3d.ads.core.domain.events.GetOperativeEventApi;
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest;
import com.unity3d.ads.core.domain.events.GetTransactionData;
import com.unity3d.ads.core.domain.events.GetTransactionRequest;
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse;
import com.unity3d.ads.core.domain.events.OperativeEventObserver;
import com.unity3d.ads.core.domain.events.TransactionEventObserver;
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender;
import com.unity3d.ads.core.domain.om.GetOmData;
import com.unity3d.ads.core.domain.om.InitializeOMSDK;
import com.unity3d.ads.core.domain.om.OmFinishSession;
import com.unity3d.ads.core.domain.om.OmImpressionOccurred;
import com.unity3d.ads.core.domain.om.OmStartSession;
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase;
import com.unity3d.ads.core.domain.work.BackgroundWorker;
import com.unity3d.ads.core.utils.CoroutineTimer;
import com.unity3d.ads.datastore.ByteStringSerializer;
import com.unity3d.ads.datastore.ByteStringStoreOuterClass;
import com.unity3d.ads.gatewayclient.GatewayClient;
import com.unity3d.services.ads.measurements.MeasurementsService;
import com.unity3d.services.ads.topics.TopicsService;
import com.unity3d.services.core.configuration.ConfigurationReader;
import com.unity3d.services.core.domain.ISDKDispatchers;
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage;
import com.unity3d.services.core.misc.JsonStorage;
import com.unity3d.services.core.network.core.HttpClient;
import com.unity3d.services.core.request.metrics.SDKMetricsSender;
import com.unity3d.services.store.StoreMonitor;

import gatewayprotocol.v1.NativeConfigurationOuterClass;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Builds the Unity Ads services: initialize() registers every factory of this package in a new
 * ServicesRegistry under its ServiceKey, plus the dispatchers, error handler, DataStores and plain
 * use cases those factories look up. Nothing is built until a service is resolved.
 */
public final class ServiceProvider {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    private static final String TAG = "UnityAds";

    /** The protobuf DataStores, each kept in files/datastore/<name>. */
    private static final String[] DATA_STORES = {"gateway_cache.pb", "privacy.pb", "privacy_fsm.pb",
            "native_configuration.pb", "glinfo.pb", "iap_transaction.pb", "universal_request.pb", "webview_config.pb"};

    /** The stores read through a ByteStringDataSource of the same name ("gateway_cache.pb" comes from the module). */
    private static final String[] BYTE_STRING_STORES = {"privacy.pb", "privacy_fsm.pb", "native_configuration.pb",
            "glinfo.pb", "iap_transaction.pb"};

    private ServicesRegistry registry;

    private ServiceProvider() {
    }

    /** The registry of the running SDK: the one {@link #initialize()} made when the SDK started. */
    public ServicesRegistry getRegistry() {
        // In this stub the registry is null until initialize() has run, and each later
        // initialize() call swaps in a new registry. The Unity Ads SDK's ServiceProvider is
        // different: it builds its registry once, when the object is first loaded.
        return registry;
    }

    public ServicesRegistry initialize() {
        ServicesRegistry registry = new ServicesRegistry();
        UnityAdsModule module = new UnityAdsModule();
        registry.single(key("io_dispatcher", Dispatcher.class), new ServiceProvider$initialize$1$4(module));
        registry.single(key("", ISDKDispatchers.class), new ServiceProvider$initialize$1$5(module));
        registry.single(key("load_scope", ScopeHandle.class), new ServiceProvider$initialize$1$8(module, registry));
        registry.single(key("omid_scope", CoroutineScope.class), new ServiceProvider$initialize$1$12(module, registry));
        registry.single(key("public_job", Job.class), new ServiceProvider$initialize$1$13(module, registry));
        registry.single(key("", NativeConfigurationOuterClass.NativeConfiguration.class), new ServiceProvider$initialize$1$31(module));
        registry.single(key("gateway_cache.pb", ByteStringDataSource.class), new ServiceProvider$initialize$1$32(module, registry));
        registry.single(key("", MeasurementsService.class), new ServiceProvider$initialize$1$33(module, registry));
        registry.single(key("", TopicsService.class), new ServiceProvider$initialize$1$34(module, registry));
        registry.single(key("", HttpClient.class), new ServiceProvider$initialize$1$35(module, registry));
        registry.single(key("", AlternativeFlowReader.class), new ServiceProvider$initialize$1$36(registry));
        registry.single(key("", TcfDataSource.class), ServiceProvider$initialize$1$37.INSTANCE);
        registry.single(key("", TcfRepository.class), new ServiceProvider$initialize$1$38(registry));
        registry.single(key("", GameServerIdReader.class), new ServiceProvider$initialize$1$39(registry));
        registry.single(key("", StoreDataSource.class), new ServiceProvider$initialize$1$40(registry));
        registry.single(key("", AnalyticsDataSource.class), ServiceProvider$initialize$1$41.INSTANCE);
        registry.single(key("", DeveloperConsentDataSource.class), new ServiceProvider$initialize$1$42(registry));
        registry.single(key("", DynamicDeviceInfoDataSource.class), new ServiceProvider$initialize$1$43(registry));
        registry.single(key("", LegacyUserConsentDataSource.class), new ServiceProvider$initialize$1$44(registry));
        registry.single(key("", LifecycleDataSource.class), ServiceProvider$initialize$1$45.INSTANCE);
        registry.single(key("local", CacheDataSource.class), ServiceProvider$initialize$1$46.INSTANCE);
        registry.single(key("", MediationDataSource.class), new ServiceProvider$initialize$1$47(registry));
        registry.single(key("", PrivacyDeviceInfoDataSource.class), new ServiceProvider$initialize$1$48(registry));
        registry.single(key("remote", CacheDataSource.class), new ServiceProvider$initialize$1$49(registry));
        registry.single(key("", StaticDeviceInfoDataSource.class), new ServiceProvider$initialize$1$50(registry));
        registry.single(key("glinfo.pb", DataMigration.class), new ServiceProvider$initialize$1$51(registry));
        registry.single(key("", ExecuteAdViewerRequest.class), new ServiceProvider$initialize$1$71(registry));
        registry.single(key("", GetByteStringId.class), ServiceProvider$initialize$1$72.INSTANCE);
        registry.single(key("", HandleOpenUrl.class), new ServiceProvider$initialize$1$73(registry));
        registry.single(key("", Refresh.class), new ServiceProvider$initialize$1$74(registry));
        registry.single(key("", SendDiagnosticEvent.class), new ServiceProvider$initialize$1$75(registry));
        registry.single(key("", SendWebViewClientErrorDiagnostics.class), new ServiceProvider$initialize$1$76(registry));
        registry.single(key("", Show.class), new ServiceProvider$initialize$1$77(registry));
        registry.single(key("", CacheFile.class), new ServiceProvider$initialize$1$78(registry));
        registry.single(key("", ClearCache.class), new ServiceProvider$initialize$1$79(registry));
        registry.single(key("", GetAdObject.class), new ServiceProvider$initialize$1$80(registry));
        registry.single(key("", GetHeaderBiddingToken.class), new ServiceProvider$initialize$1$81(registry));
        registry.single(key("", BuildHeaderBiddingToken.class), new ServiceProvider$initialize$1$82(registry));
        registry.single(key("", GetInitializationData.class), new ServiceProvider$initialize$1$83(registry));
        registry.single(key("", GetInitializationRequestPayload.class), new ServiceProvider$initialize$1$84(registry));
        registry.single(key("", GetInitializationState.class), new ServiceProvider$initialize$1$85(registry));
        registry.single(key("", GetIsFileCache.class), new ServiceProvider$initialize$1$86(registry));
        registry.single(key("", SetInitializationState.class), new ServiceProvider$initialize$1$87(registry));
        registry.single(key("ad_req", GetRequestPolicy.class), new ServiceProvider$initialize$1$88(registry));
        registry.single(key("", TriggerInitializeListener.class), new ServiceProvider$initialize$1$114(registry));
        registry.single(key("", DiagnosticEventObserver.class), new ServiceProvider$initialize$1$115(registry));
        registry.single(key("", EventObservers.class), new ServiceProvider$initialize$1$116(registry));
        registry.single(key("", GetTransactionData.class), new ServiceProvider$initialize$1$117(registry));
        registry.single(key("", GetTransactionRequest.class), new ServiceProvider$initialize$1$118(registry));
        registry.single(key("", GetDiagnosticEventBatchRequest.class), ServiceProvider$initialize$1$119.INSTANCE);
        registry.single(key("", GetDiagnosticEventRequest.class), new ServiceProvider$initialize$1$120(registry));
        registry.single(key("", GetOperativeEventApi.class), new ServiceProvider$initialize$1$121(registry));
        registry.single(key("", GetOperativeEventRequest.class), new ServiceProvider$initialize$1$122(registry));
        registry.single(key("", HandleGatewayEventResponse.class), ServiceProvider$initialize$1$123.INSTANCE);
        registry.single(key("", OperativeEventObserver.class), new ServiceProvider$initialize$1$124(registry));
        registry.single(key("", TransactionEventObserver.class), new ServiceProvider$initialize$1$125(registry));
        registry.single(key("", UniversalRequestEventSender.class), new ServiceProvider$initialize$1$126(registry));
        registry.single(key("", OmFinishSession.class), new ServiceProvider$initialize$1$127(registry));
        registry.single(key("", OmImpressionOccurred.class), new ServiceProvider$initialize$1$128(registry));
        registry.single(key("", OmStartSession.class), new ServiceProvider$initialize$1$129(registry));
        registry.single(key("", GetOmData.class), new ServiceProvider$initialize$1$130(registry));
        registry.single(key("", AdRepository.class), AdRepositoryFactory.INSTANCE);
        registry.single(key("", Context.class), ApplicationContextProvider.INSTANCE);
        registry.single(key("", BoldExperimentHandler.class), new BoldExperimentHandlerFactory(registry));
        registry.single(key("", InitializeBoldSDK.class), new BoldSDKInitializerProvider(registry));
        registry.single(key("", CacheRepository.class), new CacheRepositoryFactory(registry));
        registry.single(key("", GetCachedAsset.class), new CachedAssetProvider(registry));
        registry.single(key("", CampaignRepository.class), new CampaignRepositoryFactory(registry));
        registry.single(key("init_scope", Scope.class), new CoroutineScopeFactory(module, registry));
        registry.single(key("", DeveloperConsentRepository.class), new DeveloperConsentRepositoryFactory(registry));
        registry.single(key("", DeviceInfoRepository.class), new DeviceInfoRepositoryFactory(registry));
        registry.single(key("", DiagnosticEventRepository.class), new DiagnosticEventRepositoryFactory(registry));
        registry.single(key("", HandleGatewayInitializationResponse.class), new GatewayInitializationResponseHandlerProvider(registry));
        registry.single(key("", HandleGatewayUniversalResponse.class), new GatewayUniversalResponseHandlerProvider(registry));
        registry.single(key("init_req", GetRequestPolicy.class), new InitRequestPolicyProvider(registry));
        registry.single(key("", TriggerInitializationCompletedRequest.class), new InitializationCompletedRequestProvider(registry));
        registry.single(key("", GetLatestWebViewConfiguration.class), new LatestWebViewConfigurationProvider(registry));
        registry.single(key("", LegacyShowUseCase.class), new LegacyShowUseCaseProvider(registry));
        registry.single(key("", LegacyUserConsentRepository.class), new LegacyUserConsentRepositoryFactory(registry));
        registry.single(key("", MediationRepository.class), new MediationRepositoryFactory(registry));
        registry.single(key("", OmidManager.class), OmidManagerFactory.INSTANCE);
        registry.single(key("", OpenMeasurementRepository.class), new OpenMeasurementRepositoryFactory(registry));
        registry.single(key("", OperativeEventRepository.class), OperativeEventRepositoryFactory.INSTANCE);
        registry.single(key("operative_event_req", GetRequestPolicy.class), new OperativeEventRequestPolicyProvider(registry));
        registry.single(key("other_req", GetRequestPolicy.class), new OtherRequestPolicyProvider(registry));
        registry.single(key("", GetPrivacyUpdateRequest.class), new PrivacyUpdateRequestProvider(registry));
        registry.single(key("", SDKMetricsSender.class), new SDKMetricsSenderFactory(module));
        registry.single(key("", SDKPropertiesManager.class), SDKPropertiesManagerFactory.INSTANCE);
        registry.single(key("", SendPrivacyUpdateRequest.class), new SendPrivacyUpdateRequestProvider(registry));
        registry.single(key("", SessionRepository.class), new SessionRepositoryFactory(registry));
        registry.single(key("", StorageManager.class), StorageManagerFactory.INSTANCE);
        registry.single(key("get_token_scope", CoroutineScope.class), new TokenCoroutineScopeProvider(module, registry));
        registry.single(key("transaction_scope", CoroutineScope.class), new TransactionCoroutineScopeProvider(module, registry));
        registry.single(key("", TransactionEventManager.class), new TransactionEventManagerFactory(registry));
        registry.single(key("", TransactionEventRepository.class), TransactionEventRepositoryFactory.INSTANCE);
        registry.single(key("", UniversalRequestDataSource.class), new UniversalRequestDataSourceFactory(registry));
        registry.single(key("", GetUniversalRequestSharedData.class), new UniversalRequestSharedDataProvider(registry));
        registry.single(key("", GetWebViewBridgeUseCase.class), new WebViewBridgeUseCaseProvider(registry));
        registry.single(key("", WebviewConfigurationDataSource.class), new WebviewConfigurationDataSourceFactory(registry));

        registry.single(key("main_dispatcher", CoroutineDispatcher.class), () -> new DispatcherRef(Dispatchers.getMain()));
        registry.single(key("default_dispatcher", CoroutineDispatcher.class), () -> new DispatcherRef(Dispatchers.getDefault()));
        registry.single(key("sdk", CoroutineExceptionHandler.class), () -> new HandlerRef(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            Log.w(TAG, "Unity Ads coroutine failed", error);
            return Unit.INSTANCE;
        })));
        for (String name : DATA_STORES) {
            registry.single(key(name, DataStore.class), () -> dataStore(registry, name));
        }
        for (String name : BYTE_STRING_STORES) {
            registry.single(key(name, ByteStringDataSource.class), () -> new AndroidByteStringDataSource((DataStore) registry.resolveService(key(name, DataStore.class))));
        }
        registry.single(key("PUBLIC", JsonStorage.class), JsonStorage::new);
        registry.single(key("PRIVATE", JsonStorage.class), JsonStorage::new);
        registry.single(key("dev_consent_privacy_rules", FlattenerRulesUseCase.class), FlattenerRulesUseCase::new);
        registry.single(key("legacy_privacy_rules", FlattenerRulesUseCase.class), FlattenerRulesUseCase::new);
        registry.single(key("", BackgroundWorker.class), BackgroundWorker::new);
        registry.single(key("", ConfigFileFromLocalStorage.class), ConfigFileFromLocalStorage::new);
        registry.single(key("", ConfigurationReader.class), ConfigurationReader::new);
        registry.single(key("", CoroutineTimer.class), CoroutineTimer::new);
        registry.single(key("", GatewayClient.class), GatewayClient::new);
        registry.single(key("", GetAdDataRefreshRequest.class), GetAdDataRefreshRequest::new);
        registry.single(key("", GetClientInfo.class), GetClientInfo::new);
        registry.single(key("", GetInitializationCompletedRequest.class), GetInitializationCompletedRequest::new);
        registry.single(key("", GetInitializationRequest.class), GetInitializationRequest::new);
        registry.single(key("", GetLimitedSessionToken.class), GetLimitedSessionToken::new);
        registry.single(key("", GetOpenGLRendererInfo.class), GetOpenGLRendererInfo::new);
        registry.single(key("", GetSharedDataTimestamps.class), GetSharedDataTimestamps::new);
        registry.single(key("", GetUniversalRequestForPayLoad.class), GetUniversalRequestForPayLoad::new);
        registry.single(key("", InitializeOMSDK.class), InitializeOMSDK::new);
        registry.single(key("", StoreMonitor.class), StoreMonitor::new);
        this.registry = registry;
        return registry;
    }

    static ServiceKey key(String name, Class<?> type) {
        return new ServiceKey(name, ClassReflection.kotlinClass(type));
    }

    /** A store of bytes in files/datastore/<name>, run through the migration registered under its name, if any. */
    @SuppressWarnings("unchecked")
    private static DataStore<ByteStringStoreOuterClass.ByteStringStore> dataStore(ServicesRegistry registry, String name) {
        Context context = (Context) registry.resolveService(key("", Context.class));
        List<DataMigration<ByteStringStoreOuterClass.ByteStringStore>> migrations = new ArrayList<>();
        ServiceKey migration = key(name, DataMigration.class);
        if (registry.getKeys().contains(migration)) {
            migrations.add((DataMigration<ByteStringStoreOuterClass.ByteStringStore>) registry.resolveService(migration));
        }
        return DataStoreFactory.INSTANCE.create(ByteStringSerializer.INSTANCE, null, migrations, () -> new File(context.getFilesDir(), "datastore/" + name));
    }
}
