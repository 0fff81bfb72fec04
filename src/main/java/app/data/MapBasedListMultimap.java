/*
 * Multimap base that keeps each key's values in an ArrayList inside a map passed in by the caller,
 * and counts successful additions in modCount.
 */
package app.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class MapBasedListMultimap<K, V> extends MultimapBase<K, V> implements Serializable {
    public transient int modCount;
    public final transient Map<K, Collection<V>> map;

    /**
     * The store must start empty, or IllegalArgumentException is thrown.
     */
    public MapBasedListMultimap(LinkedHashStore linkedHashStore) {
        if (!linkedHashStore.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = linkedHashStore;
    }

    @Override
    public final boolean put(@NullableDecl ScanConfig scanConfig, @NullableDecl Long l) {
        Map<K, Collection<V>> map = this.map;
        Collection collection = map.get(scanConfig);
        if (collection == null) {
            // A key's first value creates a list of capacity 3, and the list is put into the map
            // only after the add succeeds.
            ArrayList list = new ArrayList<>(3);
            if (list.add(l)) {
                this.modCount++;
                map.put((K) scanConfig, list);
                return true;
            }
            throw new AssertionError("New Collection violated the Collection spec");
        } else if (!collection.add(l)) {
            return false;
        } else {
            this.modCount++;
            return true;
        }
    }
}
