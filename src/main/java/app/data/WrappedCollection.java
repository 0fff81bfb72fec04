/*
 * Presents the values under one key of a MapBasedListMultimap as a Collection, keeping the
 * multimap's map entry and its totalSize counter in step with each change. An emptied collection
 * is removed from the map and put back when it gains elements again. Before reading or changing
 * the delegate, refreshDelegate swaps an empty delegate for whatever collection the map now holds
 * for the key. Nested views keep a parent and pass these steps up to it, throwing
 * ConcurrentModificationException once the parent's delegate has been replaced.
 */
package app.data;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class WrappedCollection extends AbstractCollection {
    public Collection delegate;
    @NullableDecl
    public final Object key;
    public final MapBasedListMultimap root;
    @NullableDecl
    public final WrappedCollection parent;
    /**
     * The parent's delegate as it was at construction; refreshDelegate treats any later
     * replacement as concurrent modification.
     */
    @NullableDecl
    public final Collection parentDelegate;

    public WrappedCollection(MapBasedListMultimap multimap, Object key2, Collection newDelegate, WrappedCollection parent2) {
        this.root = multimap;
        this.key = key2;
        this.delegate = newDelegate;
        this.parent = parent2;
        this.parentDelegate = parent2 == null ? null : parent2.delegate;
    }

    final void attachToMap() {
        // Only the top-level view owns a map entry, so nested views defer to their parent; the
        // root's put re-inserts the key after an emptied collection was removed.
        if (this.parent != null) {
            this.parent.attachToMap();
        } else {
            this.root.map.put(this.key, this.delegate);
        }
    }

    public final boolean add(Object value) {
        refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        boolean changed = this.delegate.add(value);
        if (changed) {
            this.root.totalSize++;
            // Going from empty to non-empty means the key may have been removed from the map, so
            // it is put back.
            if (wasEmpty) {
                attachToMap();
            }
        }
        return changed;
    }

    public final boolean addAll(Collection elements) {
        if (elements.isEmpty()) {
            return false;
        }
        // size() also refreshes the delegate, so addAll, removeAll and retainAll act on the
        // current collection.
        int oldSize = size();
        boolean changed = this.delegate.addAll(elements);
        if (changed) {
            // Adds the real growth rather than elements.size(), since the delegate may not keep
            // every element; a collection going from 3 to 5 adds 2.
            this.root.totalSize += this.delegate.size() - oldSize;
            if (oldSize == 0) {
                attachToMap();
            }
        }
        return changed;
    }

    final void removeIfEmpty() {
        if (this.parent != null) {
            this.parent.removeIfEmpty();
        } else if (this.delegate.isEmpty()) {
            this.root.map.remove(this.key);
        }
    }

    public final void clear() {
        int oldSize = size();
        if (oldSize != 0) {
            this.delegate.clear();
            this.root.totalSize -= oldSize;
            removeIfEmpty();
        }
    }

    public final boolean contains(Object o) {
        refreshDelegate();
        return this.delegate.contains(o);
    }

    public final boolean containsAll(Collection c) {
        refreshDelegate();
        return this.delegate.containsAll(c);
    }

    public final boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        refreshDelegate();
        return this.delegate.equals(object);
    }

    public final int hashCode() {
        refreshDelegate();
        return this.delegate.hashCode();
    }

    public final Iterator iterator() {
        refreshDelegate();
        return new CollectionIterator(this);
    }

    public final boolean remove(Object o) {
        refreshDelegate();
        boolean changed = this.delegate.remove(o);
        if (changed) {
            this.root.totalSize--;
            removeIfEmpty();
        }
        return changed;
    }

    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = this.delegate.removeAll(c);
        if (changed) {
            // The difference is negative here: shrinking from 5 to 2 elements lowers totalSize by
            // 3.
            this.root.totalSize += this.delegate.size() - oldSize;
            removeIfEmpty();
        }
        return changed;
    }

    public final boolean retainAll(Collection c) {
        // A null argument throws NullPointerException here, before any state changes.
        c.getClass();
        int oldSize = size();
        boolean changed = this.delegate.retainAll(c);
        if (changed) {
            this.root.totalSize += this.delegate.size() - oldSize;
            removeIfEmpty();
        }
        return changed;
    }

    public final int size() {
        refreshDelegate();
        return this.delegate.size();
    }

    public final String toString() {
        refreshDelegate();
        return this.delegate.toString();
    }

    final void refreshDelegate() {
        if (this.parent != null) {
            this.parent.refreshDelegate();
            if (this.parent.delegate != this.parentDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            // Picks up a collection that the map holds for this key in place of the empty one.
            Collection newDelegate = (Collection) this.root.map.get(this.key);
            if (newDelegate != null) {
                this.delegate = newDelegate;
            }
        }
    }
}
