/*
 * Creates a new AndroidTransactionEventRepository, typed as TransactionEventRepository, each time
 * its shared INSTANCE is invoked, without consulting any registry.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository;
import com.unity3d.ads.core.data.repository.TransactionEventRepository;

import org.jetbrains.annotations.NotNull;

final class TransactionEventRepositoryFactory extends LambdaBase<TransactionEventRepository> implements Producer<TransactionEventRepository> {
    /**
     * The factory has no state, so any caller can reuse this one instance.
     */
    public static final TransactionEventRepositoryFactory INSTANCE = new TransactionEventRepositoryFactory();

    @Override
    @NotNull
    public final TransactionEventRepository invoke() {
        // Calling twice yields two distinct repository objects.
        return new AndroidTransactionEventRepository();
    }

    public TransactionEventRepositoryFactory() {
        super(0);
    }
}
