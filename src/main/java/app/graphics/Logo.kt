package app.graphics

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.brisatro.myzio.android.R

/** The app's logo at the top of the welcome screen. */
@Composable
fun Logo(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.zio_monitor_100dp),
        contentDescription = null,
        modifier = modifier
    )
}
