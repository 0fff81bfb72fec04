/*
 * Set view of a LinkedHashStore's keys with no state of its own, so every call reads or changes
 * the backing store. When the store has a delegate map, iteration and removal use that map's key
 * set; otherwise they use the store itself.
 */
package app.data;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapKeySetView<K, V> extends AbstractSet<K> {

  public final LinkedHashStore<K, V> map;

  public MapKeySetView(LinkedHashStore<K, V> lmap) {
    map = lmap;
  }

  @Override
  public void clear() {
    map.clear();
  }

  @Override
  public boolean contains(Object o) {
    return map.containsKey(o);
  }

  @Override
  public Iterator<K> iterator() {
    // Checked on every call, so each new iterator follows whichever mode the store is in at that
    // moment.
    Map<K, V> delegate = map.delegateOrNull();
    return (delegate != null)
        ? delegate.keySet().iterator()
        : new EmptyIterator<K>(map);
  }

  @Override
  public boolean remove(@NullableDecl Object o) {
    Map<K, V> delegate = map.delegateOrNull();
    return (delegate != null)
        ? delegate.keySet().remove(o)
        : (map.removeKey(o) != LinkedHashStore.NOT_FOUND);
  }

  @Override
  public int size() {
    return map.size();
  }
}
