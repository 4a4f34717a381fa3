package com.ixvonix.lib;

import java.util.List;

/** kotlin.collections (CollectionsKt) helpers under their shrunk names. */
public final class f40 {
    private f40() {
    }

    /** firstOrNull. */
    public static <T> T S(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** lastOrNull. */
    public static <T> T Z(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }
}
