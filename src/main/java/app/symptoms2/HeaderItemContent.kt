/*
 * Shows the connection warning only while the given state is false.
 */
package app.symptoms2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import network.Banners

@Composable
internal fun HeaderItemContent(
    visibleState: State<Boolean>
) {
    if (!visibleState.value) Banners.ConnectionWarning()
}
