package app.theme

import c1.j6_2
import t2.z_2

/**
 * Only material is passed on to i2_2.a by ThemeContentLambda.
 */
data class ZioTypography(
    val material: j6_2,
    val body3: z_2,
    val button2: z_2,
    val label: z_2,
    val bar: z_2,
)
