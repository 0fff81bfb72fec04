/*
 * Every mutator throws UnsupportedOperationException, while iteration and toArray rely on hooks a
 * subclass supplies: the backing array with its start and end, or copyElements.
 */
package app.data;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

// Base class for collections that cannot be modified.
public abstract class ObjectArrayCollection<E> extends AbstractCollection<E> implements Serializable {
    
    // Backing array, or null if there is none.
    Object[] internalArray() {
        throw null;
    }
    // Start of the used range in the backing array.
    int startIndex() {
        throw null;
    }
    // End of the used range in the backing array.
    int endIndex() {
        throw null;
    }

    public ObjectArrayCollection() {}

    // Copies the elements into dst, starting at the given offset.
    @SuppressWarnings("nullness")
    int copyElements(int offset, Object[] dst) {
        throw null;
    }

    @Override
    public final Object[] toArray() {
        // Passing the empty array forces a fresh array of exact size, except that an empty
        // collection returns EMPTY_ARRAY itself.
        return toArray(EMPTY_ARRAY);
    }

    // Iterator over the elements.
    public abstract ListItr newIterator();

    @Override
    @Deprecated
    public final boolean add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection<?> oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection<?> elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<E> iterator() {
        return newIterator();
    }

    @Override
    @SuppressWarnings("nullness")
    public final <T> T[] toArray(T[] array) {
        // A null array throws NullPointerException here.
        array.getClass();
        int size = size();
        int tsize = array.length;
        if (tsize < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                // With a backing array, the result is a copy of its start-to-end range, typed like
                // the argument array.
                return (T[]) Arrays.copyOfRange(internalArray, startIndex(), endIndex(), array.getClass());
            } else {
                array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
            }
        } else if (tsize > size) {
            // With room to spare, the slot after the last element is set to null; for size 3 and
            // length 5, slots 0 to 2 get elements and slot 3 becomes null.
            array[size] = null;
        }
        // Reached when the array was exactly the right size, had room, or was freshly allocated;
        // elements fill from index 0.
        copyElements(0, array);
        return array;
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];
}
