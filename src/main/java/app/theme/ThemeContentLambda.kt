package app.theme

import c1.i2_2

class ThemeContentLambda(
    val colors: ZioColors,
    val typography: ZioTypography,
    val content: (h1.i_2, Int) -> Unit,
    val changed: Int,
) : (h1.i_2, Int) -> Unit {
    override operator fun invoke(p1: h1.i_2, p2: Int): Unit {
        val composer = p1
        val flags = p2
        if ((flags and 0xb) != 0x2 || !composer.s()) {
            // With changed 16, the flags argument is (0x400 and 0x1c00) or 0x180, giving 0x580.
            i2_2.a(
                colors.material,
                typography.material,
                ShapePresets.shapes,
                content,
                composer,
                // Moves the content's change bits into the content slot of this call
                ((changed shl 6) and 0x1c00) or 0x180,
                0,
            )
        } else {
            composer.x()
        }
        return Unit
    }
}
