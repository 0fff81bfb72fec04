package app.account2

import kotlin.jvm.internal.Lambda
import app.input.x0_2
import w1.i_2

/**
 * A keyboard action handler that calls [i_2.i] with 6 on [statusHolder].
 */
internal class ApplyStatusLambda(private val statusHolder: i_2) :
    Lambda<Unit>(1), (x0_2) -> Unit {
    /**
     * The x0_2 argument is ignored, and every call passes the same 6.
     */
    override fun invoke(p1: x0_2) {
        statusHolder.i(
            6
        )
    }
}
