/*
 * Walks the parent's source and applies its transformer to each element only when next is called.
 */
package collect.transform

class MappedIterator<T, R>(private val parent: MappedIterable<T, R>) : Iterator<R> {
    private val sourceIterator: Iterator<T> = parent.source.iterator()

    override fun hasNext() = sourceIterator.hasNext()

    override fun next(): R = parent.transformer(sourceIterator.next())
}
