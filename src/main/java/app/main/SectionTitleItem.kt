package app.main

import app.theme.AppTheme
import app.theme.LocalAppTheme
import c1.h6_2
import d8.n6_2

/**
 * Displays the title of the videos section.
 *
 * The title is read from resources and styled with the theme's headline style.
 *
 * @param horizontalPadding The horizontal padding of the title
 */
class SectionTitleItem(
    private val horizontalPadding: Float
) : (u0.f, h1.i_2, Int) -> Unit {

    /**
     * Invokes the UI composition for the section title.
     */
    override fun invoke(
        scope: u0.f,
        composer: h1.i_2,
        changed: Int
    ) {
        // Skips when the flags show no change and the composer allows skipping, and the previous
        // title stays.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            // The resource lookup sits in its own group, closed by composer.G right after it.
            composer.e(-2055515805)
            val title = t7.a_2.I(com.brisatro.myzio.android.R.string.home_section_videos, composer)
            composer.G()
            // Same horizontal padding as the other items, and no vertical padding.
            val modifier = n6_2.K(t1.f.a_2.f, horizontalPadding, 0.0f, 2)
            // Taken from LocalAppTheme, so the title follows the current theme's headline style.
            val style = (composer.w(LocalAppTheme) as AppTheme).typography.headline
            h6_2.b(
                title,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                48,
                0,
                65532
            )
        }
    }
}
