/*
 * Adapts a LinkButton call to the (Composer, Int) shape of a composable lambda, using its stored
 * androidText and onBack and ignoring the incoming flag argument.
 */
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentRecomposer(
  private val androidText: Int,
  private val onBack: () -> Unit,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, unused: Int) {
    // Sets the lowest bit before updateChangedFlags; for example, an androidText of 4 becomes 4 or
    // 1 = 5.
    val updatedFlags = updateChangedFlags(androidText or 1)
    LinkButton(onBack, composer, updatedFlags)
  }
}
