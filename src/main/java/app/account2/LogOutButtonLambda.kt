/*
 * Draws the log-out label through h6_2.b, styled with the primaryText typography of the current
 * AppTheme. The body is skipped when p3 masked with 0x51 equals 16 and p2.s() is true.
 */
package app.account2

import kotlin.jvm.internal.Lambda
import com.brisatro.myzio.android.R
import c1.h6_2
import app.theme.AppTheme
import app.theme.LocalAppTheme

internal object LogOutButtonLambda : Lambda<Unit>(3), (t0.k1_2, h1.i_2, Int) -> Unit {
    override fun invoke(p1: t0.k1_2, p2: h1.i_2, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.s())
            p2.x()
        else
            run<Unit> {
                p2.e(-2055515805)
                // The string is resolved between p2.e(-2055515805) and p2.G(), the same pairing
                // the other text lambdas use.
                val text = t7.a_2.I(R.string.profile_log_out, p2)
                p2.G()
                // The result of p2.w(LocalAppTheme) is cast to AppTheme, which throws
                // ClassCastException if another type is stored.
                h6_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (p2.w(
                        LocalAppTheme
                    ) as AppTheme).typography.primaryText,
                    p2, 0, 0, 65534
                )
            }
    }
}
