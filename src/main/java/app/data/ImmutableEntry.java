/*
 * Read-only Map.Entry pairing a key with a value list view; either part may be null, and setValue
 * always throws UnsupportedOperationException.
 */
package app.data;

import java.io.Serializable;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ImmutableEntry<K, V> extends MapEntryBase<K, V> implements Serializable {

    @NullableDecl
    public final V value;
    @NullableDecl
    public final K key;

    /**
     * Casts to K and V are unchecked, so a wrong type surfaces only where a caller uses the value.
     */
    public ImmutableEntry(@NullableDecl Object key, @NullableDecl ValueListView value) {
        this.key = (K) key;
        this.value = (V) value;
    }

    @Override
    @NullableDecl
    public final K getKey() {
        return key;
    }

    @Override
    @NullableDecl
    public final V getValue() {
        return value;
    }

    @Override
    public final V setValue(V value) {
        throw new UnsupportedOperationException();
    }
}
