/*
 * Ignores its argument and always returns null; IndexedItemMapper uses it as its mapper.
 */
package app.main

object NullResultFunction : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
