package app.symptoms2

// Maps the list index to the mapper's result for that item.
class ItemAtMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws, so callers must stay below items.size.
        return items[index].let(mapper)
    }
}
