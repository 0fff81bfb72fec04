/*
 * Behaves like SubmitThreeFieldsAction. On each invoke it reads three text states and passes their
 * values, in field order, to the callback.
 */
package app.account

import androidx.compose.runtime.MutableState

class SubmitThreeFieldsActionCopy(
  private val submitCallback: (String, String, String) -> Unit,
  private val textField1State: MutableState<String>,
  private val textField2State: MutableState<String>,
  private val textField3State: MutableState<String>,
) : () -> Unit {
  override fun invoke() {
    // The state values are read when invoked, so the callback receives the latest text in each
    // field.
    val text1 = textField1State.value
    val text2 = textField2State.value
    val text3 = textField3State.value
    submitCallback.invoke(text1, text2, text3)
  }
}
