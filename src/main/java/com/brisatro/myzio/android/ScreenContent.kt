package com.brisatro.myzio.android

import androidx.compose.runtime.Composable
import navigation.NavigationModule
import theme.AppTheme

/**
 * Content wrapping [ListContent] in the app theme.
 */
fun ScreenContent(module: NavigationModule): @Composable () -> Unit = {

    AppTheme(content = ListContent(module))
}
