/*
 * Live view of a map's values. Size, emptiness, membership and clear go straight to the map, and
 * iteration wraps the map's entry iterator in MapValuesIterator. Each removal method first tries
 * the inherited AbstractCollection version. If that throws UnsupportedOperationException, the
 * method instead works out which keys to drop and removes them from the map.
 */
package app.data;

import com.google.android.gms.internal.measurement.g5_2;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapValuesCollection<K, V> extends AbstractCollection<V> {
    public final Map<K, V> map;

    public MapValuesCollection(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator<V> iterator() {
        return new MapValuesIterator(this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj) {
        try {
            // AbstractCollection's version removes through this view's iterator.
            return super.remove(obj);
        } catch (UnsupportedOperationException unused) {
            Map<K, V> map = this.map;
            Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
            while (true) {
                // The fallback scans entries in map order and drops only the first entry whose
                // value matches; for example, {a=1, b=1} minus 1 leaves {b=1} when a comes first.
                if (it.hasNext()) {
                    Map.Entry<K, V> next = it.next();
                    if (g5_2.i(obj, next.getValue())) {
                        map.remove(next.getKey());
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // A null argument throws NullPointerException before anything is removed.
        collection.getClass();
        try {
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys are collected first and removed afterwards, so the map does not change while
            // its entry set is being iterated.
            HashSet keys = new HashSet<>();
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    keys.add(entry.getKey());
                }
            }
            return this.map.keySet().removeAll(keys);
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys whose values appear in the argument are kept; for example, {a=1, b=2} retaining
            // [1] keeps a and drops b.
            HashSet keys = new HashSet<>();
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    keys.add(entry.getKey());
                }
            }
            return this.map.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
