/*
 * Ignores its argument and returns null for every input value.
 */
package app.symptoms2

object NullProvider : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
