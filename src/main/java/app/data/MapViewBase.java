/*
 * Map base that builds its entry-set and values views on first request and caches them in fields,
 * so later calls return the same view objects.
 */
package app.data;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class MapViewBase<K, V> extends AbstractMap<K, V> {
    @NullableDecl
    public transient EntrySetView entrySetView;
    /**
     * Transient views are not serialized; after deserialization the fields start null and the
     * views are rebuilt on first request.
     */
    @NullableDecl
    public transient MapValuesCollection valuesView;

    @Override // java.util.AbstractMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        EntrySetView entrySetView = this.entrySetView;
        if (entrySetView != null) {
            return entrySetView;
        }
        // This cast requires the object to be a MapView; any other subclass throws
        // ClassCastException on the first call.
        MapView mapView = (MapView) this;
        EntrySetView entrySetView2 = new EntrySetView(mapView);
        this.entrySetView = entrySetView2;
        return entrySetView2;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection<V> values() {
        MapValuesCollection mapValuesCollection = this.valuesView;
        if (mapValuesCollection != null) {
            return mapValuesCollection;
        }
        // The view is backed by this map, so removals through it change the map.
        MapValuesCollection mapValuesCollection2 = new MapValuesCollection(this);
        this.valuesView = mapValuesCollection2;
        return mapValuesCollection2;
    }
}
