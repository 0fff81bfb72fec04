/*
 * Hands backStackEntry.s.w0 to r2.u_2.b; the !! throws when that value is null.
 */
package app.register

import f5.h_2

class TestTagSemantics(private val backStackEntry: h_2) : Function1<r2.x_2, Unit> {
    override fun invoke(semantics: r2.x_2) {
        r2.u_2.b(semantics, backStackEntry.s.w0!!)
    }
}
