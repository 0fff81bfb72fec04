/*
 * Builds two pieces of composable content for the account-deleted page. deletedTitleContent passes
 * the account_deleted_title string to TopBarWithTitle, and the init block builds a lambda that
 * shows EmptyScreen with NoOpAction, so that screen's callback does nothing. Both lambdas draw
 * unless the masked flags equal 0b0010 while the composer is skipping, in which case they skip to
 * the group's end.
 */
package app.account2

import androidx.compose.runtime.Composer
import com.brisatro.myzio.android.R
import app.symptoms.TopBarWithTitle

object AccountComposables {
    val deletedTitleContent: o1.a_2 = o1.b_2.c(
        -1809485373,
        object : (Composer, Int) -> Unit {
            override fun invoke(composer: Composer, flags: Int): Unit {
                // With flags 0b0010 and a skipping composer nothing is drawn; with 0b0011 the
                // masked value is 0b0011, so the body runs.
                if (flags and 0b1011 != 0b0010 || !composer.skipping) {
                    composer.startReplaceableGroup(-2055515805)
                    val pageTitle = t7.a_2.I(R.string.account_deleted_title, composer)
                    composer.endReplaceableGroup()
                    TopBarWithTitle(pageTitle, false, null, null, null, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        },
        false
    )

    init {
        o1.b_2.c(
            1024409377,
            object : (Composer, Int) -> Unit {
                override fun invoke(composer: Composer, flags: Int): Unit {
                    if (flags and 0b1011 != 0b0010 || !composer.skipping) {
                        EmptyIterator.EmptyScreen(null, NoOpAction, composer, 0b0011_0000, 1)
                    } else {
                        composer.skipToGroupEnd()
                    }
                    return Unit
                }
            },
            false
        )
    }
}
