/*
 * Renders ServiceScreen with null arguments unless p2 masked with 0xb equals 2 and p1.s() is true.
 */
package app.account2

import kotlin.jvm.internal.Lambda

internal object UserResearchErrorLambda : Lambda<Unit>(2), (h1.i_2, Int) -> Unit {
    override fun invoke(p1: h1.i_2, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.s())
            p1.x()
        else
            run<Unit> {
                ServiceScreen(null, null, p1, 0, 3)
            }
    }
}
