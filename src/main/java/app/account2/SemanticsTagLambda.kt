/*
 * Applies backstackEntry.s.w0 to each received x_2 through r2.u_2.b, throwing NullPointerException
 * if w0 is null.
 */
package app.account2

import kotlin.jvm.internal.Lambda
import r2.x_2
import f5.h_2

class SemanticsTagLambda(
    private val backstackEntry: h_2
) : Lambda<Unit>(1), (x_2) -> Unit {
    override fun invoke(p1: x_2) {
        val id = backstackEntry.s.w0!!
        r2.u_2.b(
            p1,
            id
        )
    }
}
