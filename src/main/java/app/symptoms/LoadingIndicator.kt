package app.symptoms

import androidx.compose.runtime.Composable

/**
 * The blocking progress spinner; the zero-argument DefaultClickButton draws it.
 */
@Composable
fun LoadingIndicator() = DefaultClickButton()
