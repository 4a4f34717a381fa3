/*
 * Wraps a list already in memory in a PagedList for adapters that take one. A positional data
 * source serves a snapshot of the list, with placeholders off and the whole list as one page, so
 * the first load returns every item.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import java.util.ArrayList;
import java.util.List;

/** Makes a PagedList of a list already at hand, loaded at once, for adapters fed with PagedLists. */
public final class PagedLists {
    private PagedLists() {
    }

    @NonNull
    public static <T> PagedList<T> of(@NonNull List<T> items) {
        // The snapshot keeps later changes to the caller's list out of the pages.
        final List<T> copy = new ArrayList<>(items);
        PositionalDataSource<T> source = new PositionalDataSource<T>() {
            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<T> callback) {
                callback.onResult(copy, 0, copy.size());
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<T> callback) {
                // Clamps to the end, e.g. size 10, start 8, loadSize 5 gives items 8 and 9; a
                // start of 12 gives an empty page.
                int end = Math.min(copy.size(), params.startPosition + params.loadSize);
                callback.onResult(params.startPosition < end ? copy.subList(params.startPosition, end) : new ArrayList<>());
            }
        };
        // The page size must be positive, so an empty list uses 1.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(Math.max(1, copy.size()))
                .setEnablePlaceholders(false)
                .build();
        // Both executors run tasks inline, so the initial load finishes inside build().
        return new PagedList.Builder<>(source, config)
                .setNotifyExecutor(Runnable::run)
                .setFetchExecutor(Runnable::run)
                .build();
    }
}
