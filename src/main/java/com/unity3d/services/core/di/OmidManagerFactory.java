/*
 * Hands out a new AndroidOmidManager, typed as OmidManager, on every invoke of the shared
 * INSTANCE; it needs no registry or other input.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;
import com.unity3d.ads.core.data.manager.AndroidOmidManager;
import com.unity3d.ads.core.data.manager.OmidManager;

import org.jetbrains.annotations.NotNull;

final class OmidManagerFactory extends LambdaBase<OmidManager> implements Producer<OmidManager> {
    public static final OmidManagerFactory INSTANCE = new OmidManagerFactory();

    @Override
    @NotNull
    public final OmidManager invoke() {
        // Not cached, so two calls give two managers.
        return new AndroidOmidManager();
    }

    public OmidManagerFactory() {
        super(0);
    }
}
