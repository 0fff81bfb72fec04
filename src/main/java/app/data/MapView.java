package app.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Map view of a MapBasedListMultimap. map is either the owner's whole map or a separate map.
 */
public final class MapView extends MapViewBase {

    public final MapBasedListMultimap owner;
    public final transient Map map;

    public MapView(MapBasedListMultimap owner, Map map) {
        this.owner = owner;
        this.map = map;
    }

    /** Removes the entries of this view from the multimap. */
    @Override
    public final void clear() {
        MapBasedListMultimap multimap = owner;
        Map submap = multimap.map;
        // When this view is the owner's whole map, every list is cleared and modCount is reset to
        // 0 in one pass.
        if (map == submap) {
            Iterator iterator = submap.values().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ((Collection) next).clear();
            }
            submap.clear();
            multimap.modCount = 0;
            return;
        }
        // Otherwise each key goes through the iterator's remove(), which subtracts that key's
        // values from modCount.
        MultimapEntryIterator iterator = new MultimapEntryIterator(this);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /** Returns {@code true} if this map contains a mapping for the specified key. */
    @Override
    public final boolean containsKey(Object key) {
        Map map = this.map;
        map.getClass();
        boolean resutl = false;
        // Keys the backing map rejects with ClassCastException or NullPointerException are
        // reported as absent.
        try {
            resutl = map.containsKey(key);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        return resutl;
    }

    /** Equal if the given object is this view or equals the backing map. */
    @Override
    public final boolean equals(@NullableDecl Object object) {
        if (this != object) {
            return map.equals(object);
        }
        return true;
    }

    /**
     * Returns a view of the values associated with {@code key}, or {@code null} if the key has no
     * values.
     */
    @Override
    public final Object get(Object key) {
        Map map = this.map;
        map.getClass();
        Object object = null;
        try {
            object = map.get(key);
        } catch (ClassCastException | NullPointerException ignored) {
        }
        Collection collection = (Collection) object;
        if (collection == null) {
            return null;
        }
        // A present key is returned as a fresh list view, never as the backing list itself.
        ListMultimapBase mb_lm = (ListMultimapBase) owner;
        mb_lm.getClass();
        List list = (List) collection;
        return list instanceof RandomAccess ? new RandomAccessValueListView(mb_lm, key, list, null) : new ValueListView(mb_lm, key, list, null);
    }

    @Override
    public final int hashCode() {
        // Matches equals(), which also defers to the backing map.
        return map.hashCode();
    }

    /** Returns the key set of the owning multimap. */
    @Override
    public final Set keySet() {
        return owner.keySet();
    }

    /**
     * Removes all values for {@code key} from the multimap and returns a copy of the removed values,
     * or null if no values were present for {@code key}.
     */
    @Override
    public final Object remove(Object key) {
        // The key's entry leaves the map before its values are copied.
        Collection collection = (Collection) map.remove(key);
        if (collection == null) {
            return null;
        }
        MapBasedListMultimap list = owner;
        ((ArrayListMultimapBase) list).getClass();
        // A copy is returned because the original list is cleared below.
        ArrayList arrayList2 = new ArrayList(3);
        arrayList2.addAll(collection);
        int diff = collection.size();
        // modCount drops by the number of removed values. For example, removing 3 values lowers it
        // by 3.
        list.modCount -= diff;
        collection.clear();
        return arrayList2;
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
