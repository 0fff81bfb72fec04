package app.symptoms2

import androidx.compose.runtime.Composer
import fg.e0_2
import icons.AppIcon
import p6.j_2
import w1.i_2

// Shows a back button while the pager state reports a page index above zero.
class SymptomsPagerNavigation(
    private val navigator: i_2,
    private val pagerState: j_2,
    private val coroutineScope: e0_2
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when the changed bits show no new input and the composer may skip.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (pagerState.l() > 0) {
            // Emitted only past page zero, so the first page has no back button.
            AppIcon.IconButton(
                AppIcon.Type.ChevronLeft,
                null,
                0L,
                false,
                SetLoadingLambda(navigator, pagerState, coroutineScope),
                composer,
                24_576,
                7
            )
        }
    }
}
