/*
 * Holds the calendar icon content that BirthdateField uses as its leading icon.
 */
package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import graphics.Icons

internal val calendarContent: @Composable () -> Unit = {
    val icons = Icons
    icons.drawIcon(
        Icons.Type.Calendar)
}
