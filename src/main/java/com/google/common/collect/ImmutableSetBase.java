package com.google.common.collect;

import com.google.errorprone.annotations.concurrent.LazyInit;
import com.google.j2objc.annotations.RetainedWith;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.CheckForNull;

/**
 * Base for immutable hash sets. asListCache holds the list view built on the first call to asList.
 */
public abstract class ImmutableSetBase<E> extends ImmutableCollectionBase<E> implements Set<E> {

  @LazyInit
  @CheckForNull
  @RetainedWith
  public transient ImmutableList<E> asListCache;

  /**
   * Returns the "table size" for an element set containing the specified number of unique elements.
   */
  public static int tableSize(int setSize) {
    // <= .7 load factor. Guaranteed power of two, so that indexing can be done with x &
    // (tableSize - 1) and not x % tableSize.
    int unroundedTableSize = Math.max(setSize, 2);
    // 751619276 is 0.7 of 1 << 30, so below it some power of two up to 1 << 30 keeps the load at
    // or under .7. Example: setSize 12 starts at 16, but 16 * .7 = 11.2 < 12, so the result is 32.
    if (unroundedTableSize < 751619276) {
      int tableSize = Integer.highestOneBit(unroundedTableSize - 1) << 1;
      while (tableSize * .7 < unroundedTableSize) {
        tableSize <<= 1;
      }
      return tableSize;
    }
    // From here no larger power of two fits in an int, so 1 << 30 is the cap.
    if (unroundedTableSize >= 1 << 30) {
      throw new IllegalArgumentException("collection too large");
    }
    return 1 << 30;
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableSetBase<E> construct(int n, Object... elements) {
    switch (n) {
      case 0:
        return (ImmutableSetBase<E>) RegularSet.EMPTY;
      case 1:
        @SuppressWarnings("unchecked") // safe; elements contains only E's
        E onlyElement = (E) elements[0];
        Objects.requireNonNull(onlyElement);
        return new SingletonSet<E>(onlyElement);
      default:
        // continue below to handle the general case
    }
    int tableSize = tableSize(n);
    Object[] table = new Object[tableSize];
    int mask = tableSize - 1;
    int hashCode = 0;
    int uniqueCount = 0;
    for (int i = 0; i < n; i++) {
      Object element = elements[i];
      ObjectArrays.checkElementNotNull(element, i);
      int hash = element.hashCode();
      // Linear probing from the smeared hash. The loop always finds a free slot because the table
      // is never more than .7 full.
      for (int j = Hashing.smear(hash); ; j++) {
        int index = j & mask;
        Object value = table[index];
        if (value == null) {
          // Came to an empty slot. Put the element here.
          elements[uniqueCount++] = element;
          table[index] = element;
          // Sums the hashes of unique elements only, which gives the Set hash code.
          hashCode += hash;
          break;
        } else if (value.equals(element)) {
          break;
        }
      }
    }
    // Clears the tail so duplicates dropped above are not kept reachable.
    Arrays.fill(elements, uniqueCount, n, null);
    if (uniqueCount == 1) {
      // There is only one element or elements are all duplicates
      @SuppressWarnings("unchecked") // we are careful to only pass in E
      E element = (E) elements[0];
      Objects.requireNonNull(element);
      return new SingletonSet<E>(element);
    } else if (tableSize(uniqueCount) < (tableSize / 2)) {
      // Resize the table when the array includes too many duplicates.
      // when this happens, we have already made a copy
      return construct(uniqueCount, elements);
    } else {
      // Trims the array only when it is under 3/4 full. With length 8, a copy is made for fewer
      // than 6 unique elements.
      Object[] uniqueElements =
              (uniqueCount < (elements.length >> 1)+(elements.length >> 2)) ? Arrays.copyOf(elements, uniqueCount) : elements;

      return new RegularSet<E>(uniqueElements, hashCode, table, mask, uniqueCount);
    }
  }

  public static <E> ImmutableSetBase<E> copyOf(Collection<? extends E> elements) {
    // Sorted sets and partial views are always copied. Other instances are returned as they are.
    if ((elements instanceof ImmutableSetBase && !(elements instanceof SortedSet))) {
      @SuppressWarnings("unchecked") // all supported methods are covariant
      ImmutableSetBase<E> set = (ImmutableSetBase<E>) elements;
      if (!set.isPartialView()) {
        return set;
      }
    }
    Object[] array = elements.toArray();
    return construct(array.length, array);
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableSetBase<E> copyOf(E[] elements) {
    switch (elements.length) {
      case 0:
        return (ImmutableSetBase<E>) RegularSet.EMPTY;
      case 1:
        return new SingletonSet<E>(elements[0]);
      default:
        return construct(elements.length, elements.clone());
    }
  }

    public static <E> ImmutableSetBase<E> of(E e1, E e2, E e3) {
        return construct(3, e1, e2, e3);
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
          if (object == this) {
            return true;
          }
          if (object instanceof ImmutableSetBase) {
            if (this instanceof RegularSet) {
              ImmutableSetBase<?> that = Objects.requireNonNull((ImmutableSetBase<?>)object);
              // Two RegularSets with different hash codes cannot be equal, so the element
              // comparison is skipped.
              if (that instanceof RegularSet && this.hashCode() != that.hashCode()) {
                return false;
              }
            }
          }
          return Sets.equalsImpl(this, object);
    }

  /** Returns the cached list view of this set, creating it on first use. */
  @Override
  public ImmutableList<E> asList() {
    ImmutableList<E> result = asListCache;
    // There is no lock here. Concurrent first calls may each build a list, and whichever write
    // lands last is cached.
    return (result == null) ? (asListCache = createAsList()) : result;
  }

    @Override
    public int hashCode() {
        return Sets.hashCodeImpl(this);
    }

    @Override public Iterator iterator() {
        return elementIterator();
    }

    public ImmutableList<E> createAsList() {
        return ImmutableList.asImmutableList(toArray());
    }

    @Override
    public Object writeReplace() {
        // Only the elements are written. readResolve rebuilds the set through copyOf, which
        // removes duplicates again.
        return new SerializedForm(toArray());
    }


    public static class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0;

        public final Object[] elements;

        public SerializedForm(Object[] elements) {
            this.elements = elements;
        }

        public Object readResolve() {
            return copyOf(elements);
        }
    }

}
