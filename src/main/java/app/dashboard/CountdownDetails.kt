/*
 * Holds one countdown's day counts, optional button presses and display texts.
 */
package app.dashboard

import provider.LabelResolver

data class CountdownDetails(
    val daysPrescribed: Int,
    val daysLeft: Int,
    val daysWorn: Int,
    val buttonPressCount: Int?,
    val label: LabelResolver,
    val message: LabelResolver
)
