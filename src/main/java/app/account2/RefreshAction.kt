/*
 * Calls o() on the held session each time it is invoked.
 */
package app.account2

class RefreshAction(val session: f5.k_2) : () -> Unit {
    override fun invoke() {
        session.o()
    }
}
