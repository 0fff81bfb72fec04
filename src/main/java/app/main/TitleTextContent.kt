/*
 * Shows the given tab's labelRes string as Text, resolved through stringResource for the current
 * configuration.
 */
package app.main

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class TitleTextContent(private val titleSource: BottomTab) {
    @Composable
    operator fun invoke() {
        Text(stringResource(titleSource.labelRes))
    }
}
