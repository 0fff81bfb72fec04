package app.input

import androidx.annotation.StringRes
import provider.LabelResolver
import provider.TextValue

/** The text of a string resource with one format argument. */
fun LabelResolver.Companion.format(@StringRes id: Int, value: Any): LabelResolver = TextValue(id, value)
