package app.main

class VideoPlayerRoute(
    private val navController: f5.k_2
) : (f5.h_2, h1.i_2, Int) -> Unit {

    /**
     * Invokes the video player screen composable for the given navigation entry.
     */
    override fun invoke(
        backStackEntry: f5.h_2,
        composer: h1.i_2,
        changed: Int
    ) {
        // The screen is tagged with the destination route, and TestTagSemantics throws if that
        // route is null.
        videoPlayerScreen(
            ah.m_2.N(
                t1.f.a_2.f,
                false,
                TestTagSemantics(backStackEntry)
            ),
            null,
            PlayVideoHandler(navController),
            NavigateUpAction(navController),
            composer,
            0,
            2
        )
    }
}
