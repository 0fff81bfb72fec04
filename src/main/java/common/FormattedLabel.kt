package common

import androidx.annotation.StringRes
import provider.LabelResolver
import provider.TextValue

/** The text of a string resource formatted with the given arguments. */
fun LabelResolver.Companion.formatted(@StringRes id: Int, vararg args: Any): LabelResolver =
    TextValue.Formatted(id, args.toList())
