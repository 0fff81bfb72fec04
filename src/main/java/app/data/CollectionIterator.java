/*
 * Iterates over the backing collection of a WrappedCollection and, before each hasNext and next,
 * has the owner refresh itself and throws ConcurrentModificationException if the owner's delegate
 * is no longer the collection captured at construction. Removal goes through the underlying
 * iterator, then lowers the root's total size and lets the owner drop its map entry if that left
 * it empty.
 */
package app.data;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CollectionIterator implements Iterator {
    public final Collection collection;
    public final Iterator iterator;
    public final WrappedCollection owner;

    public CollectionIterator(WrappedCollection owner2) {
        this.owner = owner2;
        this.collection = owner2.delegate;
        this.iterator = owner2.delegate instanceof List ? ((List) owner2.delegate).listIterator() : owner2.delegate.iterator();
    }

    public CollectionIterator(WrappedCollection owner2, ListIterator delegateIterator) {
        this.owner = owner2;
        this.collection = owner2.delegate;
        this.iterator = delegateIterator;
    }

    final void checkForComodification() {
        this.owner.refreshDelegate();
        if (this.owner.delegate != this.collection) {
            throw new ConcurrentModificationException();
        }
    }

    public final boolean hasNext() {
        checkForComodification();
        return this.iterator.hasNext();
    }

    public final Object next() {
        checkForComodification();
        return this.iterator.next();
    }

    public final void remove() {
        this.iterator.remove();
        // Runs only after the underlying remove returns, so if that remove throws, totalSize stays
        // unchanged.
        this.owner.root.totalSize--;
        this.owner.removeIfEmpty();
    }
}
