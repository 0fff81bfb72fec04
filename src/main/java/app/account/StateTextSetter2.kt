/*
 * Setter that writes each string it receives into the held MutableState, replacing the previous
 * value.
 */
package app.account

import androidx.compose.runtime.MutableState

class StateTextSetter2(
  private val mutableStateForText2Field: MutableState<String>,
) : (String) -> Unit {
  override fun invoke(input: String) {
    val field = mutableStateForText2Field
    field.value = input
  }
}
