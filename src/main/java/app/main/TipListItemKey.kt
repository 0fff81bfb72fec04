package app.main

// Content type lookup for list items; no item has a content type.
class TipListItemKey(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Out-of-range indexes still throw here before null is returned.
        items[index]
        return null
    }
}
