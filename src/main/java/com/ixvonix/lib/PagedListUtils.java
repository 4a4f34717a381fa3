package com.ixvonix.lib;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Helpers for paged lists. */
public final class PagedListUtils {
    private PagedListUtils() {
    }

    /** The list as the transform shapes it. */
    public static List<?> transform(List<?> list, Function1<? super List<?>, ? extends List<?>> transform) {
        return transform.invoke(list);
    }
}
