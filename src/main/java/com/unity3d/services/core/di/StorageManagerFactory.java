/*
 * Returns a new AndroidStorageManager, typed as StorageManager, each time the shared INSTANCE is
 * invoked. It takes no dependencies and has no field besides INSTANCE.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.unity3d.ads.core.data.manager.AndroidStorageManager;
import com.unity3d.ads.core.data.manager.StorageManager;

import org.jetbrains.annotations.NotNull;

final class StorageManagerFactory extends LambdaBase<StorageManager> implements Producer<StorageManager> {
    public static final StorageManagerFactory INSTANCE = new StorageManagerFactory();

    @Override
    @NotNull
    public final StorageManager invoke() {
        // Not cached between calls.
        return new AndroidStorageManager();
    }

    public StorageManagerFactory() {
        super(0);
    }
}
