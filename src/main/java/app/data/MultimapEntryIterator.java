/*
 * Walks the entries of a MapView's backing map. Each value list is wrapped in a list view tied to
 * the owning multimap; random-access lists get RandomAccessValueListView. The key and that view
 * come back as an ImmutableEntry. remove() drops the current entry, empties its values and
 * subtracts their count from the owner's modCount.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MultimapEntryIterator implements Iterator {

    public final MapView outer;

    public final Iterator entries;
    @NullableDecl
    public Collection collection;

    public MultimapEntryIterator(MapView outer) {
        this.outer = outer;
        this.entries = outer.map.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        if (entries.hasNext()) return true;
        return false;
    }

    @Override
    public final Object next() {
        Object entry = entries.next();
        // The raw collection is kept so remove() can count and clear it; the view built below
        // wraps the same list.
        this.collection = (Collection) ((Map.Entry) entry).getValue();
        Object key = ((Map.Entry) entry).getKey();
        MapBasedListMultimap allocator = outer.owner;
        Collection val = (Collection) ((Map.Entry) entry).getValue();
        ListMultimapBase mb_lm = (ListMultimapBase) allocator;
        mb_lm.getClass();
        List list;
        if (val instanceof RandomAccess) {
            list = new RandomAccessValueListView(mb_lm, key, (List) val, null);
        } else {
            list = new ValueListView(mb_lm, key, (List) val, null);
        }
        return new ImmutableEntry<>(key, (ValueListView) list);
    }

    @Override
    public final void remove() {
        boolean hasCurrent;
        if (collection != null) {
            hasCurrent = true;
        } else {
            hasCurrent = false;
        }
        if (!hasCurrent) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // The entry is removed through the iterator, so the backing map is not changed behind the
        // iteration.
        entries.remove();
        MapBasedListMultimap mb_lm = outer.owner;
        // Size is read before clear(), which would make it 0; for example, an entry holding 3
        // values lowers modCount by 3.
        int diff = collection.size();
        mb_lm.modCount -= diff;
        collection.clear();
        collection = null;
    }
}
