/*
 * Supplies AndroidGenerateByteStringId as the GetByteStringId implementation; it needs nothing
 * from the registry, so it captures no state.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Producer;
import com.ixvonix.lib.LambdaBase;
import com.unity3d.ads.core.domain.AndroidGenerateByteStringId;
import com.unity3d.ads.core.domain.GetByteStringId;

import org.jetbrains.annotations.NotNull;

final class ServiceProvider$initialize$1$72 extends LambdaBase<GetByteStringId> implements Producer<GetByteStringId> {
    /**
     * A single shared instance works because the producer holds no fields, yet each invoke still
     * returns a fresh object.
     */
    public static final ServiceProvider$initialize$1$72 INSTANCE = new ServiceProvider$initialize$1$72();

    public ServiceProvider$initialize$1$72() {
        super(0);
    }

    @Override
    @NotNull
    public final GetByteStringId invoke() {
        return new AndroidGenerateByteStringId();
    }
}
