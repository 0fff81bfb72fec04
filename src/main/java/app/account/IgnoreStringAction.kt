/*
 * Shared String callback that discards its argument.
 */
package app.account

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(p1: String) {
        // no-op
    }
}
