/*
 * Bundles a Material Colors set with extra named colors. The getters re-expose Material slots
 * under other names, so primaryColor and primary read the same field, as do secondaryColor and
 * secondary, and errorColor and error.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

data class ZioColors(
    val material: Colors,
    val primary2: Color,
    val secondary2: Color,
    val secondary3: Color,
    val secondary4: Color,
    val secondary5: Color,
    val secondary6: Color,
    val secondary7: Color,
    val tertiary: Color,
    val tertiary2: Color,
    val tertiary3: Color,
    val success: Color,
    val warning: Color,
    val error2: Color,
) {
    val primaryColor: Color get() = material.primary
    val secondaryColor: Color get() = material.secondary
    /**
     * This reads Material's secondaryVariant, not the separate tertiary constructor field.
     */
    val tertiaryColor: Color get() = material.secondaryVariant
    val errorColor: Color get() = material.error
    val primary: Color get() = material.primary
    val secondary: Color get() = material.secondary
    val background: Color get() = material.background
    val onBackground: Color get() = material.onBackground
    val surface: Color get() = material.surface
    val error: Color get() = material.error
    val onError: Color get() = material.onError
}
