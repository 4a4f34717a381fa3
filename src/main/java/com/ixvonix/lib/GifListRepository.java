package com.ixvonix.lib;

import androidx.privacysandbox.ads.adservices.java.internal.SharedCallbacks;

import io.reactivex.rxjava3.core.Completable;

import com.norsalix.art.model.GifInfoList;

/** The GIF banners the app shows: a list offered to it is kept once filtered. */
public final class GifListRepository {
    public GifInfoList gifInfoList;

    /** Filters list (on the scheduler the caller picks) and keeps it. */
    public Completable update(GifInfoList list) {
        return Completable.create(new SharedCallbacks(17, list, this));
    }
}
