/*
 * A Multimap that also returns the ValueCollection for a possibly null key.
 */
package app.data;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface LookupMap<K, V> extends Multimap<K, V> {
    ValueCollection lookup(@NullableDecl Object key);
}
