package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.symptoms.TopBarWithTitle
import com.brisatro.myzio.android.R

/**
 * Composable title bar. The back action is rebuilt only when onBack changes, so the same instance
 * survives recompositions.
 */
@Composable
fun TitleBarContent(onBack: () -> Unit) {
    val title = stringResource(R.string.my_monitor_title)
    val action = remember(onBack) { ActionInvoker(onBack) }
    TopBarWithTitle(title, false, navigationIcon = action)
}
