package app.theme

import c1.a0_2
import y1.t_2

data class ZioColors(
    val material: a0_2,
    val primary2: t_2,
    val secondary2: t_2,
    val secondary3: t_2,
    val secondary4: t_2,
    val secondary5: t_2,
    val secondary6: t_2,
    val secondary7: t_2,
    val tertiary: t_2,
    val tertiary2: t_2,
    val tertiary3: t_2,
    val success: t_2,
    val warning: t_2,
    val error2: t_2,
) {
    /**
     * Shortcuts into material; secondaryColor is also the icon tint ProvideTheme supplies through
     * LocalTintTheme.
     */
    val primaryColor: t_2 get() = material.b
    val secondaryColor: t_2 get() = material.g
    val tertiaryColor: t_2 get() = material.i
    val errorColor: t_2 get() = material.k
}
