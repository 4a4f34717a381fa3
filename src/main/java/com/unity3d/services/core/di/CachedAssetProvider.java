/*
 * Creates a GetCachedAsset from a CacheRepository and an Android Context, both fetched from the
 * ServicesRegistry each time invoke runs.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.unity3d.ads.core.data.repository.CacheRepository;
import com.unity3d.ads.core.domain.GetCachedAsset;

import org.jetbrains.annotations.NotNull;

final class CachedAssetProvider extends Lambda<GetCachedAsset> implements Function0<GetCachedAsset> {
    public final ServicesRegistry registry;

    public CachedAssetProvider(final ServicesRegistry registry) {
        super(0);
        this.registry = registry;
    }

    @NotNull
    @Override
    public final GetCachedAsset invoke() {
        // The CacheRepository is resolved first, then the Context. Both keys use the same name
        // string and differ only by class, so the Context passed on is whichever one the registry
        // holds under that key.
        return new GetCachedAsset((CacheRepository) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(CacheRepository.class))), (Context) this.registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))));
    }
}
