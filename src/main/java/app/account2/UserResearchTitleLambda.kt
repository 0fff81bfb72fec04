/*
 * Shows TopBarWithTitle with the success title and false, leaving the three nullable arguments
 * null. It is skipped when p2 masked with 0xb equals 2 and p1.s() is true.
 */
package app.account2

import kotlin.jvm.internal.Lambda
import com.brisatro.myzio.android.R
import app.symptoms.TopBarWithTitle

internal object UserResearchTitleLambda : Lambda<Unit>(2), (h1.i_2, Int) -> Unit {
    override fun invoke(p1: h1.i_2, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.s())
            p1.x()
        else
            run<Unit> {
                p1.e(-2055515805)
                // Resolved between p1.e(-2055515805) and p1.G(), like the other strings here.
                val title = t7.a_2.I(R.string.user_research_optin_success_title, p1)
                p1.G()
                TopBarWithTitle(
                    title,
                    false,
                    null, null, null,
                    p1, 0, 30
                )
            }
    }
}
