package com.brisatro.myzio.android

import androidx.compose.runtime.Composable

/**
 * Content showing the [AppDialog]'s own content for its dialog.
 */
fun DialogBodyContent(

    dialog: AppDialog

): @Composable () -> Unit = {

    dialog.content.invoke(
        dialog.dialog!!
    )
}
