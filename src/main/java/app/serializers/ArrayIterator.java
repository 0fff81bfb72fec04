package app.serializers;

/**
 * An abstract cursor over an array of type Array. advanceIndex moves any iterator forward by
 * exactly one through its own getIndex and setIndex.
 */
public abstract class ArrayIterator<Array> {
    public ArrayIterator() {
        super();
    }

    public abstract Array getArray();

    public abstract int getIndex();

    public abstract void setIndex(int v);

    public static void advanceIndex(ArrayIterator iterator) {
        iterator.setIndex(iterator.getIndex() + 1);
    }
}
