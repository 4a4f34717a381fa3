package com.ixvonix.lib;

/**
 * A layout of the search list: how many header rows come before its tasks. States are told apart
 * by identity, so two states with the same header count stay different states.
 */
public final class SearchState {
    public final int headerCount;

    public SearchState(int headerCount) {
        this.headerCount = headerCount;
    }
}
