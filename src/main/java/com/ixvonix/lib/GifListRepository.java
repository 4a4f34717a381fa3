package com.ixvonix.lib;

import androidx.privacysandbox.ads.adservices.java.internal.a;

import com.norsalix.art.model.GifInfoList;

/** The GIF banners the app shows: a list offered to it is kept once filtered. */
public final class GifListRepository {
    public GifInfoList gifInfoList;

    /** Filters list (on the scheduler the caller picks) and keeps it. */
    public CompletableTask update(GifInfoList list) {
        return CompletableTask.create(new a(17, list, this));
    }
}
