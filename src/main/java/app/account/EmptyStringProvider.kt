/*
 * Creates a new MutableState holding an empty string each time it is invoked.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyStringProvider : () -> MutableState<String> {
  override fun invoke(): MutableState<String> = mutableStateOf("")
}
