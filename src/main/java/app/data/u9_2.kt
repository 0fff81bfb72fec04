package app.data

import androidx.annotation.StringRes
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import provider.TextValue

/**
 * A store's job (a failing child does not cancel the others) and the string resource text.
 */
object u9_2 {
    @JvmStatic
    fun n(): CompletableJob = SupervisorJob()

    @JvmStatic
    fun m(companion: TextValue.Companion, @StringRes id: Int): TextValue.Resource = companion.m(id)
}
