package com.brisatro.myzio.android

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.brisatro.myzio.android.common.LocalAnalytics
import navigation.NavigationModule

/**
 * Content providing the activity's analytics tracker to [ScreenContent].
 */
fun ActivityContent(

    activity: AppActivity,

    module: NavigationModule

): @Composable () -> Unit = {

    CompositionLocalProvider(

        LocalAnalytics provides activity.storeLazy.value,

        content = ScreenContent(module)
    )
}
