/*
 * Acts as a Producer that defers every lookup to invoke. The constructor stores the registry, and
 * each call resolves seven services from it and builds a new AndroidSessionRepository. Four of
 * those services are ByteStringDataSource instances told apart only by name, so the names decide
 * which data source reaches which constructor parameter.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.repository.AndroidSessionRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import gatewayprotocol.v1.NativeConfigurationOuterClass;

import org.jetbrains.annotations.NotNull;

/* Creates the SessionRepository from the gateway cache, privacy and native configuration stores. */
final class SessionRepositoryFactory extends LambdaBase<SessionRepository> implements Producer<SessionRepository> {
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final SessionRepository invoke() {
        // Evaluation runs left to right: first the four named data sources, then the
        // NativeConfiguration value, the "io_dispatcher" Dispatcher and SendDiagnosticEvent.
        // Reordering keys among the ByteStringDataSource arguments still compiles but passes the
        // wrong source.
        return new AndroidSessionRepository((ByteStringDataSource) registry.resolveService(new ServiceKey("gateway_cache.pb", TypeReferences.of(ByteStringDataSource.class))), (ByteStringDataSource) registry.resolveService(new ServiceKey("privacy.pb", TypeReferences.of(ByteStringDataSource.class))), (ByteStringDataSource) registry.resolveService(new ServiceKey("privacy_fsm.pb", TypeReferences.of(ByteStringDataSource.class))), (ByteStringDataSource) registry.resolveService(new ServiceKey("native_configuration.pb", TypeReferences.of(ByteStringDataSource.class))), (NativeConfigurationOuterClass.NativeConfiguration) registry.resolveService(new ServiceKey("", TypeReferences.of(NativeConfigurationOuterClass.NativeConfiguration.class))), (Dispatcher) registry.resolveService(new ServiceKey("io_dispatcher", TypeReferences.of(Dispatcher.class))), (SendDiagnosticEvent) registry.resolveService(new ServiceKey("", TypeReferences.of(SendDiagnosticEvent.class))));
    }

    public SessionRepositoryFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
