package app.account2

import kotlin.jvm.internal.Lambda

internal class NavDestinationScreenLambda(
    private val navigator: f5.k_2
) : Lambda<Unit>(3), (f5.h_2, h1.i_2, Int) -> Unit {
    /**
     * p3 is never checked, so the screen is built on every call.
     */
    override fun invoke(p1: f5.h_2, p2: h1.i_2, p3: Int) {
        // A new ListHolder and NavigateUpLambda are created on each call.
        ServiceScreen(
            ah.m_2.N(t1.f.a_2.f, false, ListHolder(p1)),
            NavigateUpLambda(navigator),
            p2,
            0,
            0
        )
    }
}
