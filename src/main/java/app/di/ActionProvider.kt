/*
 * What a screen shows: an optional image, heading, message, and main and secondary calls to
 * action.
 */
package app.di

import provider.LabelResolver

interface ActionProvider {
    val image: ActionLabel?

    val heading: LabelResolver?

    val message: LabelResolver?

    val mainCta: Cta?

    val subCta: Cta?
}
