package app.account2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R
import app.symptoms.TopBarWithTitle

/**
 * The change password title bar with its back action.
 */
@Composable
internal fun TitleButtonLambda(
    onClick: () -> Unit,
) {
    val text = stringResource(R.string.change_password_title)
    TopBarWithTitle(
        text,
        navigationIcon = onClick,
    )
}
