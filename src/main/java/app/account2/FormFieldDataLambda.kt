package app.account2

import kotlin.jvm.internal.Lambda
import c1.j3_2
import app.symptoms.AppSnackbar

/**
 * Content lambda that shows the text of the given [j3_2] with [AppSnackbar].
 */
internal object FormFieldDataLambda : Lambda<Unit>(3), (j3_2, h1.i_2, Int) -> Unit {
    override fun invoke(p1: j3_2, p2: h1.i_2, p3: Int) {
        // p3 is ignored, and the text from p1.a() is shown on every call.
        AppSnackbar(
            p1.a(), null, p2, 0, 2
        )
    }
}
