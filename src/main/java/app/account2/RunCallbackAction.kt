/*
 * Calls the stored callback once per invocation and holds no other state.
 */
package app.account2

class RunCallbackAction(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
