// Stand-in for Guava's RegularImmutableSet.
package com.google.common.collect;

import java.util.Arrays;
import java.util.Iterator;

final class RegularSet<E> extends ImmutableSetBase<E> {
    static final RegularSet<Object> EMPTY = new RegularSet<>(new Object[0], 0, new Object[0], 0, 0);

    private final Object[] elements;
    private final int size;

    /**
     * Ignores hashCode, table and mask, which Guava's RegularImmutableSet keeps for hashing.
     */
    RegularSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public int size() {
        return size;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<E> elementIterator() {
        return (Iterator<E>) Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
