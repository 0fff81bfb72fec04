/*
 * Sets state.s.w0 as text on the semantics receiver, and throws NullPointerException when w0 is
 * null.
 */
package app.main

class SemanticsTextSetter(val state: f5.h_2) : (r2.x_2) -> Unit {
    override fun invoke(semantics: r2.x_2) {
        val text = state.s.w0!!
        r2.u_2.b(semantics, text)
    }
}
