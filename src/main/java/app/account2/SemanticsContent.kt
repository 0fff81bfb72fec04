/*
 * Passes semanticsInfo.s.w0 to r2.u_2.b; a null w0 throws a NullPointerException through the !!
 * operator.
 */
package app.account2

class SemanticsContent(val semanticsInfo: f5.h_2) : Function1<r2.x_2, Unit> {
    override fun invoke(receiver: r2.x_2) {
        val tag = semanticsInfo.s.w0!!
        r2.u_2.b(receiver, tag)
    }
}
