/*
 * Multimap base that builds and caches a map view and a key-set view over the backing map of a
 * MapBasedListMultimap. Its equality, hashing and text are all defined through the map view.
 */
package app.data;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class MultimapBase<K, V> implements Multimap<K, V> {
    @NullableDecl
    public transient MapView asMapView;
    @NullableDecl
    public transient MappedView keySetView;

    @Override
    public final Map<K, Collection<V>> asMap() {
        MapView asMapView = this.asMapView;
        if (asMapView != null) {
            return asMapView;
        }
        // The cast means the object must be a MapBasedListMultimap; both views are built over its
        // map field.
        MapBasedListMultimap listMultimap = (MapBasedListMultimap) this;
        MapView asMapView2 = new MapView(listMultimap, listMultimap.map);
        this.asMapView = asMapView2;
        return asMapView2;
    }

    @Override
    public final Set<K> keySet() {
        MappedView keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        MapBasedListMultimap listMultimap = (MapBasedListMultimap) this;
        MappedView mappedView = new MappedView(listMultimap, listMultimap.map);
        this.keySetView = mappedView;
        return mappedView;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Multimap) {
            // Two multimaps are equal when their map views are equal, whatever their concrete
            // classes.
            return asMap().equals(((Multimap)obj).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        // Prints the map held by the view, so the output matches the backing map's toString.
        return ((MapView) asMap()).map.toString();
    }
}
