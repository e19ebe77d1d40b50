// Stand-in for Guava's SingletonImmutableSet.
package com.google.common.collect;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

final class SingletonSet<E> extends ImmutableSetBase<E> {
    private final E element;

    SingletonSet(E element) {
        this.element = Objects.requireNonNull(element);
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public Iterator<E> elementIterator() {
        return Collections.singletonList(element).iterator();
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
