/*
 * A callable that calls session.o() on every invoke, with no arguments or checks.
 */
package app.account2

class RetryAction2(val session: f5.k_2) : () -> Unit {
    override fun invoke() {
        session.o()
    }
}
