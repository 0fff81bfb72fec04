/*
 * Models screen text that is resolved only when a Context is at hand. The text can be a plain
 * string, a string resource, a resource formatted with arguments, or a plurals resource chosen by
 * quantity. Each subclass implements LabelResolver.resolveLabel, and both asString extensions
 * forward to it, the composable one using LocalContext. This lets state hold TextValues and turn
 * them into strings only when they are shown.
 */
package provider

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * A text for the screen: given as it is, or a string or plurals resource resolved with the
 * context's resources when shown.
 */
sealed class TextValue : LabelResolver {
    data class Plain(val value: String) : TextValue() {
        override fun resolveLabel(context: Context): String = value
    }

    data class Resource(@StringRes val id: Int) : TextValue() {
        override fun resolveLabel(context: Context): String = context.getString(id)
    }

    data class Formatted(@StringRes val id: Int, val args: List<Any>) : TextValue() {
        override fun resolveLabel(context: Context): String = context.getString(id, *args.toTypedArray())
    }

    /**
     * getQuantityString picks the plural form from quantity, while args fill the placeholders.
     * Quantity is not added to args on its own, so quantity 3 with an empty args list leaves a
     * count placeholder unfilled.
     */
    data class Plural(@PluralsRes val id: Int, val quantity: Int, val args: List<Any>) : TextValue() {
        override fun resolveLabel(context: Context): String =
            context.resources.getQuantityString(id, quantity, *args.toTypedArray())
    }

    companion object
}

fun TextValue(value: String): TextValue = TextValue.Plain(value)

/**
 * The single argument is wrapped in a one-element list, giving Formatted(key, listOf(value)).
 */
fun TextValue(@StringRes key: Int, value: Any): TextValue = TextValue.Formatted(key, listOf(value))

typealias PluralText = TextValue.Plural

typealias HeadingText = TextValue.Plain

typealias DurationLabel = TextValue.Plain

fun LabelResolver.asString(context: Context): String = resolveLabel(context)

@Composable
fun LabelResolver.asString(): String = resolveLabel(LocalContext.current)
