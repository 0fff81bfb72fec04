/*
 * Calls selection.i with the fixed argument 6 on each invocation.
 */
package app.account2

class SelectItemAction(val selection: w1.i_2) : () -> Unit {
    override fun invoke() {
        selection.i(6)
    }
}
