/*
 * Builds an index lookup that passes the list element at that index to fallback.
 */
package app.main

private fun IndexedItemMapper2(fallback: (Any?) -> Any?, list: List<Any>) =
    { index: Int ->
        fallback(list[index])
    }
