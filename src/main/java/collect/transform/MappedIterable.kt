/*
 * Presents a source iterable as a lazily transformed view, calling the transformer once per
 * element read.
 */
package collect.transform

class MappedIterable<T, R>(
        val source: Iterable<T>,
        val transformer: (T) -> R
) : Iterable<R> {

    override fun iterator(): Iterator<R> = MappedIterator<T, R>(this)

}
