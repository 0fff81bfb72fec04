package app.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brisatro.myzio.android.R
import components.ZioCenteredTopBar

/** A top bar without a title whose only control is the back arrow. */
@Composable
fun AppTopBar(onBackClick: () -> Unit) {
    ZioCenteredTopBar(title = "") {
        IconButton(onClick = onBackClick) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.navigate_back))
        }
    }
}
