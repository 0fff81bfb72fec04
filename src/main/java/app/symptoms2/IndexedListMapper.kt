package app.symptoms2

// Resolves a value for the list item at the given index.
class IndexedListMapper<T>(
    private val items: List<T>,
    private val mapper: (T) -> Any?
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
