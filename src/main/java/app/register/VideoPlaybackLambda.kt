package app.register

import f5.h_2
import f5.y_2
import h1.i_2

internal class VideoPlaybackLambda(private val navigator: y_2) : Function3<h_2, i_2, Int, Unit> {
    override fun invoke(p1: h_2, p2: i_2, p3: Int) {
        val a = navigator
        // Both actions receive the same navigator instance, so they act on one navigation stack.
        DestinationScreen.Content(
            ah.m_2.N(t1.f.a_2.f, false, EntrySemantics(p1)),
            NavigateToRoute2(a),
            ScreenResetAction(a),
            p2,
            0,
            0,
        )
    }
}
