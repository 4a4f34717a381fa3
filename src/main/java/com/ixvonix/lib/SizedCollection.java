/*
 * Makes size final and routes it to computeSize, which each subclass must implement.
 */
package com.ixvonix.lib;

import java.util.AbstractCollection;

public abstract class SizedCollection<E> extends AbstractCollection<E>
        implements CollectionMarker {

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

}
