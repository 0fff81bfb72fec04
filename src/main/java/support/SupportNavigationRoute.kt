/*
 * Adds the support graph's single screen to a navigation graph and draws it.
 * SupportNavigationRoute is itself a function of NavGraphBuilder, so a NavHost builder can invoke
 * it directly. It registers SupportScreen under SupportRoute.startDestination. SupportScreen is a
 * Scaffold with a titled top bar and the help message in a padded column.
 */
package support

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.symptoms.TopBarWithTitle
import app.textfield.BasicText
import app.theme.LocalDimens
import com.brisatro.myzio.android.R

/**
 * The support graph: one screen at SupportRoute.startDestination with the get-help texts; back
 * pops it.
 */
class SupportNavigationRoute(private val navController: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The controller is captured at construction, so it must be the one hosting this graph.
        // popBackStack then returns to whichever screen opened support.
        builder.composable(SupportRoute.startDestination) { SupportScreen(onBack = { navController.popBackStack() }) }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SupportScreen(modifier: Modifier = Modifier, onBack: () -> Unit = {}) {
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(stringResource(R.string.get_help_heading), navigationIcon = onBack) },
    ) {
        // The column takes the theme's screen padding, and the 16 dp spacer sets the message below
        // the top bar.
        Column(Modifier.fillMaxSize().padding(LocalDimens.current.screenPadding)) {
            Spacer(Modifier.height(16.dp))
            BasicText(stringResource(R.string.get_help_message))
        }
    }
}
