/*
 * Checks the registry that ServiceProvider.INSTANCE.initialize() returns, where each service is
 * looked up by a name and a type through key. Services that depend on one another must share the
 * instances the registry hands out, every registered key must resolve, and an unknown key must
 * throw. setUp gives ClientProperties the application context before initializing, and each call
 * to initialize yields a registry that builds its own instances.
 */
package com.unity3d.services.core.di;

import static com.unity3d.services.core.di.ServiceProvider.key;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.datastore.core.DataStore;

import com.ixvonix.lib.Dispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import com.unity3d.ads.core.data.datasource.AndroidByteStringDataSource;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.repository.AndroidSessionRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.AndroidRefresh;
import com.unity3d.ads.core.domain.CommonGetInitializationState;
import com.unity3d.ads.core.domain.GetAdRequestPolicy;
import com.unity3d.ads.core.domain.GetInitializationState;
import com.unity3d.ads.core.domain.GetRequestPolicy;
import com.unity3d.ads.core.domain.Refresh;
import com.unity3d.services.core.properties.ClientProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {
    private ServicesRegistry registry;

    @Before
    public void setUp() {
        ClientProperties.setApplicationContext(RuntimeEnvironment.getApplication());
        // A new registry for each test, so instances built in one test are not seen in another.
        registry = ServiceProvider.INSTANCE.initialize();
    }

    @Test
    public void resolvedServicesAreBuiltByTheFactoriesFromRegisteredServices() {
        // The empty name selects the default SessionRepository; its gateway cache source, that
        // source's DataStore and its IO dispatcher must be the same objects the registry returns
        // for the keys gateway_cache.pb and io_dispatcher.
        AndroidSessionRepository session = (AndroidSessionRepository) registry.resolveService(key("", SessionRepository.class));
        AndroidByteStringDataSource gatewayCache = (AndroidByteStringDataSource) session.getGatewayCacheByteStringDataSource();
        assertSame(registry.resolveService(key("gateway_cache.pb", ByteStringDataSource.class)), gatewayCache);
        assertSame(registry.resolveService(key("gateway_cache.pb", DataStore.class)), gatewayCache.getDataStore());
        assertSame(registry.resolveService(key("io_dispatcher", Dispatcher.class)), session.getIoDispatcher());

        CommonGetInitializationState state = (CommonGetInitializationState) registry.resolveService(key("", GetInitializationState.class));
        // The same session object reaches the initialization state and, through the ad_req policy,
        // the AndroidRefresh service.
        assertSame(session, state.getSessionRepository());

        AndroidRefresh refresh = (AndroidRefresh) registry.resolveService(key("", Refresh.class));
        GetAdRequestPolicy adPolicy = (GetAdRequestPolicy) refresh.getAdReqGetRequestPolicy();
        assertSame(registry.resolveService(key("ad_req", GetRequestPolicy.class)), adPolicy);
        assertSame(session, adPolicy.getSessionRepository());
        assertSame(registry.resolveService(key("default_dispatcher", CoroutineDispatcher.class)), refresh.getDefaultDispatcher());

        // Resolving every registered key shows that no factory throws; the registry holds more
        // than 99 keys.
        for (ServiceKey each : registry.getKeys()) {
            registry.resolveService(each);
        }
        assertTrue(registry.getKeys().size() > 99);
    }

    @Test
    public void unknownKeyFails() {
        // No SessionRepository is registered under the name remote, so the lookup throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> registry.resolveService(key("remote", SessionRepository.class)));
    }

    @Test
    public void aServiceIsBuiltOncePerRegistry() {
        // Within one registry, repeated lookups return the same object, a new registry builds its
        // own, and registering the same key again with single throws.
        Object session = registry.resolveService(key("", SessionRepository.class));
        assertSame(session, registry.resolveService(key("", SessionRepository.class)));
        assertNotSame(session, ServiceProvider.INSTANCE.initialize().resolveService(key("", SessionRepository.class)));
        assertThrows(IllegalStateException.class, () -> registry.single(key("", SessionRepository.class), () -> session));
    }
}
