// Stand-in for the part of Guava's ImmutableCollection that ImmutableSetBase builds on.
package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Iterator;

public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> {
    public abstract Iterator<E> elementIterator();

    public abstract boolean isPartialView();

    public abstract ImmutableList<E> asList();

    public abstract Object writeReplace();
}
