/*
 * Passes the receiver and the screen's enum name to r2.u_2.b.
 */
package app.main

class ScreenTitleSemantics(val screen: Screen) : (r2.x_2) -> Unit {
    override fun invoke(it: r2.x_2) {
        r2.u_2.b(it, screen.name)
    }
}
