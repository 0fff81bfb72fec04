package ui.buttons

import androidx.compose.ui.graphics.Color
import app.theme.ZioColors

// The colours of an unselected tile, under the names LabeledCheckbox reads.
internal val ZioColors.unselectedBorder: Color get() = tertiary3
internal val ZioColors.unselectedText: Color get() = tertiary
