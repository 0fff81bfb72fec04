/*
 * Base for read-only, random-access lists built on ObjectArrayCollection. Its queries work through
 * size() and get(i), which subclasses supply; iteration goes through ListItr, with one shared
 * EMPTY_ITERATOR for every empty list. The index-based List mutators declared here throw
 * UnsupportedOperationException, and subList returns this, EmptyList.EMPTY or a SubList view,
 * depending on the requested length.
 */
package app.data;

import app.input.IndexChecks;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ObjectArrayCollection<E> implements List<E>, RandomAccess {
    public static final ListItr EMPTY_ITERATOR = new ListItr<>(EmptyList.EMPTY, 0);

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public int copyElements(int index, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[index + i] = get(i);
        }
        return index + size;
    }

    @Deprecated
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> that = (List) object;
        int size = size();
        if (size != that.size()) {
            return false;
        }
        // When the other list is RandomAccess, elements are paired by index through get; otherwise
        // both lists are walked with iterators, and leftover elements in the other list make the
        // result false.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!com.google.android.gms.internal.measurement.g5_2.i(get(i), that.get(i))) {
                    return false;
                }
            }
            return true;
        }
        ListItr<E> ourItr = listIterator(0);
        Iterator<?> theirItr = that.iterator();
        while (ourItr.hasNextElement()) {
            if (!theirItr.hasNext() || !com.google.android.gms.internal.measurement.g5_2.i(ourItr.nextElement(), theirItr.next())) {
                return false;
            }
        }
        return !theirItr.hasNext();
    }

    @Override
    public final ListItr listItr() {
        return listIterator(0);
    }

    public final int hashCode() {
        int result = 1;
        int size = size();
        for (int i = 0; i < size; i++) {
            // Follows the List.hashCode formula 31*h + e.hashCode(); elements hashing to 1 and 2
            // give (1*31+1)*31+2 = 994. A null element throws NullPointerException here.
            result = (result * 31) + get(i).hashCode();
        }
        return result;
    }

    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        IndexChecks.checkRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // For size 5, subList(0, 5) returns this, subList(2, 2) returns EmptyList.EMPTY and
        // subList(1, 4) builds a SubList of length 3.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return EmptyList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    public final int indexOf(Object object) {
        // null is reported as absent without searching, so contains(null) is always false.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    public final Iterator iterator() {
        return listIterator(0);
    }

    public final ListItr listIterator(int start) {
        IndexChecks.checkPosition(start, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ListItr<>(this, start);
    }

    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Deprecated
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }
}
