/*
 * Gives out a new OperativeEventRepository on every invoke of the shared INSTANCE, built with the
 * no-argument constructor and without any registry lookups.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.unity3d.ads.core.data.repository.OperativeEventRepository;

import org.jetbrains.annotations.NotNull;

final class OperativeEventRepositoryFactory extends LambdaBase<OperativeEventRepository> implements Producer<OperativeEventRepository> {
    public static final OperativeEventRepositoryFactory INSTANCE = new OperativeEventRepositoryFactory();

    @Override
    @NotNull
    public final OperativeEventRepository invoke() {
        // The object created is exactly the declared return type.
        return new OperativeEventRepository();
    }

    public OperativeEventRepositoryFactory() {
        super(0);
    }
}
