/*
 * Composables that show a titled screen whose body, when a subtitle is given, is a full-size
 * WebView loading that subtitle as a URL. TitledScreen passes its back callback to the top bar
 * wrapped in a CallbackAction, and its subtitle to WebPage. WebPage builds the WebView with
 * JavaScript and DOM storage enabled.
 */
package com.brisatro.myzio.android.common

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.symptoms.TopBarWithTitle

@Composable
fun WebPage(modifier: Modifier = Modifier, url: String) {

    // The factory lambda is remembered per url, so recompositions with the same url reuse it, and
    // the page loads only when AndroidView calls the factory.
    val webView = remember(url) {
        { context: Context ->
            val webView = WebView(context)

            // Enable JavaScript and DOM storage
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            // Set layout size
            webView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Load URL
            webView.loadUrl(url)
            webView
        }
    }
    // AndroidView runs its factory only on first composition, so keying on url drops the old view
    // and builds a new WebView whenever the url changes.
    key(url) {
        AndroidView(
            factory = webView,
            modifier = modifier
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TitledScreen(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    onBack: () -> Unit = NoOpAction
) {
    // The Scaffold content ignores the inner padding, and with a null subtitle the body stays
    // empty.
    Scaffold(
        modifier = modifier,
        topBar = { TopBarWithTitle(title = title, navigationIcon = remember(onBack) { CallbackAction(action = onBack) })},
    content = {
        subtitle?.let {
            WebPage(modifier = Modifier.fillMaxSize(), url = it)
        }
    })
}
