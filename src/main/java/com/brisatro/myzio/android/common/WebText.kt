package com.brisatro.myzio.android.common

import androidx.compose.material.Typography
import app.theme.ZioTypography

// The text styles for web-like body text, under the name EnableNotificationsScreen reads.
internal val ZioTypography.webtext: Typography get() = material
