/*
 * Supplies a new AndroidAdRepository, typed as AdRepository, each time the shared INSTANCE is
 * invoked; it has no fields of its own and resolves no dependencies.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.unity3d.ads.core.data.repository.AdRepository;
import com.unity3d.ads.core.data.repository.AndroidAdRepository;

import org.jetbrains.annotations.NotNull;

final class AdRepositoryFactory extends LambdaBase<AdRepository> implements Producer<AdRepository> {
    public static final AdRepositoryFactory INSTANCE = new AdRepositoryFactory();

    @Override
    @NotNull
    public final AdRepository invoke() {
        // Builds a fresh object on every call, so sharing INSTANCE does not share one repository.
        return new AndroidAdRepository();
    }

    public AdRepositoryFactory() {
        super(0);
    }
}
