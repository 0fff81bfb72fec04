/*
 * Fetches items[index], where an out-of-range index throws, and maps it with NullResultFunction,
 * so the result is always null.
 */
package app.main

class IndexedItemMapper(
    val `items`: List<Any?>,
    val mapper: NullResultFunction
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = `items`[index]
        return mapper.invoke(item)
    }
}
