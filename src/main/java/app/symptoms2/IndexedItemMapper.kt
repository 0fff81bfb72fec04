package app.symptoms2

class IndexedItemMapper(
    private val items: List<Any>,
    private val mapper: ItemIdSelector,
) : (Int) -> Any? {
    /**
     * The index must lie within items; an index out of range makes List.get throw
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        val item = items.get(index)
        return mapper.invoke(item)
    }
}
