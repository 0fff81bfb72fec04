package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.di.ActionLabel

/**
 * The label's drawable as a painter.
 */
@Composable
fun iconPainter(label: ActionLabel): Painter = painterResource(label.iconResource())
