/*
 * Adapts a back-press callback into a function object that calls it unchanged.
 */
package app.account2

class BackPressInvoker(val onBackPressed: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
