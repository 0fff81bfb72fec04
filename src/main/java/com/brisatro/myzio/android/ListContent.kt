package com.brisatro.myzio.android

import androidx.compose.runtime.Composable
import app.navigation.AppNavHost
import navigation.NavigationModule

/**
 * Content showing the app's navigation host.
 */
fun ListContent(module: NavigationModule): @Composable () -> Unit = {

    AppNavHost(module)
}
