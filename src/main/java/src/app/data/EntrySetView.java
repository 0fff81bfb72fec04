/*
 * Entry-set view over a MapView: membership is checked against the owner's map entries, iteration
 * goes through MultimapEntryIterator, and removal deletes a whole key from the owning
 * MapBasedListMultimap.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractEntrySet {
    public final MapView owner;

    public EntrySetView(MapView owner) { this.owner = owner; }

    @Override
    public final boolean contains(Object o) {
        Collection collection = owner.map.entrySet();
        collection.getClass();
        boolean found = false;
        // A ClassCastException or NullPointerException from the lookup is treated as not found.
        try {
            found = collection.contains(o);
        } catch (ClassCastException | NullPointerException e) { }
        return found;
    }

    @Override
    public final Iterator<Map.Entry> iterator() { return new MultimapEntryIterator(owner); }

    @Override
    public final boolean remove(Object o) {
        if (!this.contains(o)) return false;
        Map.Entry entry = (Map.Entry) o;
        final MapBasedListMultimap p0 = owner.owner;
        Object paramObject = entry.getKey();
        Map map = p0.map;
        map.getClass();
        Object removed = null;
        try {
            removed = map.remove(paramObject);
        } catch (ClassCastException | NullPointerException e) { }
        Collection collection = (Collection) removed;
        // The removed value collection is emptied and its size subtracted from modCount; remove
        // still returns true when no collection came back.
        if (collection != null) {
            int i = collection.size();
            collection.clear();
            p0.modCount -= i;
        }
        return true;
    }
}
