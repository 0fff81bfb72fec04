/*
 * Turns a string resource id or a plain string into a TextValue. Every function taking an id
 * returns TextValue.Resource of it, and every one taking text returns TextValue.Plain. The
 * registry and companion parameters are never read, so any value passed for them has no effect.
 */
package app.data

import androidx.annotation.StringRes
import app.di.ActionLabel
import provider.LabelResolver
import provider.TextValue

/**
 * Text factories: a string resource id or a given text becomes a TextValue.
 */
object SymptomTextFactory {
    /** No icon. */
    @JvmField
    val ICON: ActionLabel? = null

    @JvmStatic
    fun create(registry: LabelResolver.Registry, @StringRes key: Int): TextValue = TextValue.Resource(key)

    @JvmStatic
    fun resolve(registry: LabelResolver.Registry, @StringRes key: Int): TextValue = TextValue.Resource(key)

    @JvmStatic
    fun createTextValue(registry: LabelResolver.Registry, @StringRes key: Int): TextValue = TextValue.Resource(key)

    @JvmStatic
    fun resolveWithText(registry: LabelResolver.Registry, text: String): TextValue = TextValue.Plain(text)

    /**
     * Returns a TextValue typed as LabelResolver, which compiles only because TextValue.Resource
     * is a LabelResolver.
     */
    @JvmStatic
    fun resource(companion: LabelResolver.Companion, @StringRes key: Int): LabelResolver = TextValue.Resource(key)

    @JvmStatic
    fun textValue(companion: TextValue.Companion, @StringRes key: Int): TextValue = TextValue.Resource(key)

    @JvmStatic
    fun plainText(companion: TextValue.Companion, text: String): TextValue = TextValue.Plain(text)
}
