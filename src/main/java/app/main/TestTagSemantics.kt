package app.main

class TestTagSemantics(
    private val backStackEntry: f5.h_2
) : (r2.x_2) -> Unit {

    override fun invoke(semantics: r2.x_2) {
        val destinationRoute = backStackEntry.s.w0
        // Throws NullPointerException when the entry's destination has no route.
        r2.u_2.b(semantics, destinationRoute!!)
    }
}
