/*
 * Calls VideoCard again with the captured model, onBack and flags. It passes changed with bit 1
 * set, through a1.o0_2.L0, and ignores the incoming Int.
 */
package app.main

import app.dashboard.VideoDetails

class ScreenContent(
    val model: VideoDetails,
    val onBack: () -> Unit,
    val changed: Int,
    val flags: Int,
) : (h1.i_2, Int) -> Unit {
    override fun invoke(composer: h1.i_2, ignored: Int) = VideoCard(
        model,
        onBack,
        composer,
        a1.o0_2.L0(changed or 1),
        flags,
    )
}
