/*
 * Base iterator that walks a LinkedHashStore's slots by index and leaves subclasses to turn an
 * index into a value. It fails fast when the store's modCount differs from the snapshot it holds,
 * and it can remove the element most recently returned.
 */
package app.data;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ModCheckedIterator<T> implements Iterator<T> {
  /** Returns the value at the specified index. */
  public abstract T valueAt(int index);

  public int nextIndex;
  /**
   * Index from the latest next(), or -1 when remove() is not allowed.
   */
  public int lastReturned;
  public int expectedModCount;

  public final LinkedHashStore map;

  public ModCheckedIterator(LinkedHashStore map) {
    this.map = map;
    expectedModCount = map.modCount;
    // An empty store starts exhausted, so hasNext() is false at once.
    nextIndex = map.isEmpty() ? -1 : 0;
    lastReturned = -1;
  }

  @Override
  public final boolean hasNext() {
    return nextIndex >= 0;
  }

  @Override
  public final T next() {
    if (map.modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    }

    if (!hasNext()) {
      throw new NoSuchElementException();
    }

    lastReturned = nextIndex;
    T result = valueAt(nextIndex);
    nextIndex++;
    // Ends iteration when the index reaches entryCount; with 3 entries, the third next() sets
    // nextIndex to -1.
    if (nextIndex >= map.entryCount) {
      nextIndex = -1;
    }
    return result;
  }

  @Override
  public final void remove() {
    if (map.modCount != expectedModCount) {
      throw new ConcurrentModificationException();
    }

    if (!(lastReturned >= 0)) {
      throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
    // Raises the snapshot by 32 before the store removes the key, so iteration continues only if
    // that removal raises modCount by the same 32.
    expectedModCount += 32;
    map.remove(map.keys[lastReturned]);
    // Steps back so the slot at lastReturned is read next. After the last element, -1 becomes -2,
    // which hasNext() still reports as done.
    nextIndex--;
    lastReturned = -1;
  }
}
