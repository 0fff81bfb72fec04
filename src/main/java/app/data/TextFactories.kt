package app.data

import androidx.annotation.StringRes
import provider.LabelResolver
import provider.TextValue

/** The text of a string resource. */
fun TextValue.Companion.m(@StringRes id: Int): TextValue.Resource = TextValue.Resource(id)

/** The text of a string resource. */
fun LabelResolver.Companion.resource(@StringRes id: Int): LabelResolver = TextValue.Resource(id)
