/*
 * A zero-argument producer that returns the fragment it was built with, not that fragment's
 * parent.
 */
package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

public final class ParentFragmentProvider extends LambdaBase implements ValueProducer {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
