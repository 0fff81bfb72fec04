package app.theme

// The two ends of the progress ring's gradient.
val ProgressStartColor = ColorPalette.colors.secondaryColor
val ProgressEndColor = ColorPalette.colors.secondary3
