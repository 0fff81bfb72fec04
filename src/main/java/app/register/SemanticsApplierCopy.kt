/*
 * Passes the semantics receiver and state.s.w0 to r2.u_2.b. It throws if w0 is null.
 */
package app.register

class SemanticsApplierCopy(private val state: f5.h_2) : (r2.x_2) -> Unit {
    override fun invoke(semantics: r2.x_2) {
        r2.u_2.b(semantics, state.s.w0!!)
    }
}
