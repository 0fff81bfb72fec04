/*
 * Applies mapper to the item at a numeric index; a non-Number argument throws ClassCastException.
 */
package app.main

class ListItemLookup(val items: List<*>, mapper: NullResultLambda) : (Any?) -> Any? {
    val mapper: (Any?) -> Any? = mapper

    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return mapper(items[index])
    }
}
