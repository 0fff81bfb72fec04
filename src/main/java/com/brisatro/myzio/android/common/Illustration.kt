package com.brisatro.myzio.android.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.di.ActionLabel

/**
 * A large picture for an empty or error state: the label's drawable, tinted.
 */
@Composable
fun Illustration(label: ActionLabel, modifier: Modifier = Modifier, tint: Color? = null) =
    label.Icon(modifier, tint)
