/*
 * Calls r2.u_2.b with the receiver and the entry's s.w0 value; a null value throws.
 */
package app.account2

class SetTestTagLambda(private val backStackEntry: f5.h_2) : Function1<r2.x_2, Unit> {
    override fun invoke(receiver: r2.x_2) {
        val route = backStackEntry.s.w0!!
        r2.u_2.b(receiver, route)
    }
}
