package ui.theme

// The app.theme types under the names some screens import from here.
typealias AppColors = app.theme.ZioColors
typealias AppTypography = app.theme.ZioTypography
