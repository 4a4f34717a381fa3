package com.ixvonix.lib;

import androidx.privacysandbox.ads.adservices.java.internal.SharedCallbacks;

import io.reactivex.rxjava3.core.Completable;

import com.norsalix.art.model.ModuleEvent;

/** The data of one module event. */
public final class ModuleEventRepository {
    public final String moduleId;

    public ModuleEventRepository(String moduleId) {
        this.moduleId = moduleId;
    }

    /** Puts the stored progress and claimed rewards into a loaded event and records its pictures. */
    public Completable restore(ModuleEvent event) {
        return Completable.create(new SharedCallbacks(18, event, this));
    }
}
