/*
 * Defers construction of a TransactionEventManager until invoke. There, seven dependencies are
 * pulled from the stored registry in argument order and passed straight to the manager's
 * constructor. Two have names, a Scope named "transaction_scope" and a ByteStringDataSource named
 * "iap_transaction.pb"; the other five use the empty-string name. Every invoke builds a new
 * manager.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.ixvonix.lib.Scope;
import com.ixvonix.lib.TypeReferences;
import com.unity3d.ads.core.data.datasource.ByteStringDataSource;
import com.unity3d.ads.core.data.manager.TransactionEventManager;
import com.unity3d.ads.core.data.repository.TransactionEventRepository;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;
import com.unity3d.ads.core.domain.events.GetTransactionData;
import com.unity3d.ads.core.domain.events.GetTransactionRequest;
import com.unity3d.services.store.StoreMonitor;

import org.jetbrains.annotations.NotNull;

/* Creates the TransactionEventManager from services resolved in the registry. */
final class TransactionEventManagerFactory extends LambdaBase<TransactionEventManager> implements Producer<TransactionEventManager> {
    /**
     * Only read inside invoke.
     */
    public final ServicesRegistry registry;

    @Override
    @NotNull
    public final TransactionEventManager invoke() {
        // If any of the seven lookups or casts throws, the exception propagates out of invoke and
        // the constructor is never reached. Lookups after the failing one are not made.
        return new TransactionEventManager((Scope) registry.resolveService(new ServiceKey("transaction_scope", TypeReferences.of(Scope.class))), (StoreMonitor) registry.resolveService(new ServiceKey("", TypeReferences.of(StoreMonitor.class))), (GetTransactionData) registry.resolveService(new ServiceKey("", TypeReferences.of(GetTransactionData.class))), (GetTransactionRequest) registry.resolveService(new ServiceKey("", TypeReferences.of(GetTransactionRequest.class))), (TransactionEventRepository) registry.resolveService(new ServiceKey("", TypeReferences.of(TransactionEventRepository.class))), (ByteStringDataSource) registry.resolveService(new ServiceKey("iap_transaction.pb", TypeReferences.of(ByteStringDataSource.class))), (SendDiagnosticEvent) registry.resolveService(new ServiceKey("", TypeReferences.of(SendDiagnosticEvent.class))));
    }

    public TransactionEventManagerFactory(ServicesRegistry servicesRegistry) {
        super(0);
        this.registry = servicesRegistry;
    }
}
