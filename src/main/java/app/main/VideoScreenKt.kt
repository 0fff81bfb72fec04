/*
 * Shows a profile-driven screen. VideoScreen collects the profile feature's state and asks for the
 * profile with GetProfile on start and on retry. It renders the current model, when there is one,
 * through StateContent. StateContent loads the profile's help content URL into a full-size WebView
 * when the profile is available, and shows an error view whose buttons retry the fetch when it is
 * not. Any other state draws nothing.
 */
package app.main

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import app.di.ButtonAction
import app.profile.BaseProfile
import app.profile.GetProfile
import app.profile.ProfileAvailable
import app.profile.ProfileFeature
import app.profile.ProfileNotAvailable
import com.brisatro.myzio.android.common.onLifecycleEvent
import com.brisatro.myzio.android.common.showErrorContent
import org.koin.androidx.compose.get

@Composable
fun StateContent(state: BaseProfile, onRetry: () -> Unit = NoOpAction) {
    // Only the two profile outcomes draw anything; every other subtype falls through to the empty
    // branch.
    when (state) {
        is ProfileAvailable -> {
            AndroidView(factory = { context ->
                WebView(context).apply {
                    // JavaScript and DOM storage are enabled so the help page can run scripts and
                    // use web storage.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The URL is loaded inside the factory, which AndroidView runs once, so a
                    // later state with a different URL does not reload the view.
                    loadUrl(state.helpContentUrl)
                }
            }, modifier = Modifier.fillMaxSize())
        }

        is ProfileNotAvailable -> {
            // Every button action from the error view triggers the same retry callback.
            showErrorContent(state) { _: ButtonAction -> onRetry() }
        }

        else -> Unit
    }
}

@Composable
fun VideoScreen(
    modifier: Modifier = Modifier,
    feature: ProfileFeature = get()
) {
    // This scope is remembered across recompositions and is handed to each dispatch below.
    val scope = rememberCoroutineScope()
    // Reading the state as a delegated value makes a new emission recompose this screen.
    val state by feature.state.collectAsState()

    onLifecycleEvent(Lifecycle.Event.ON_START) {
        // The same GetProfile dispatch is also used for retries further down.
        feature.launchDispatch(GetProfile, scope)
    }

    // Nothing is drawn while the state holds no model.
    state.model?.let { model ->
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StateContent(model) {
                feature.launchDispatch(GetProfile, scope)
            }
        }
    }
}
