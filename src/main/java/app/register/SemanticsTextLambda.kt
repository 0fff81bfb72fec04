/*
 * Hands each argument, with screenState.s.w0 asserted non-null, to u_2.b.
 */
package app.register

import f5.h_2
import r2.u_2
import r2.x_2

internal class SemanticsTextLambda(private val screenState: h_2) : Function1<x_2, Unit> {
    override fun invoke(p1: x_2) {
        u_2.b(p1, screenState.s.w0!!)
    }
}
