/*
 * Holds the content for the update-required status. It is both a ResourceReleaser and an
 * ActionProvider, and its heading, message and main action have no defaults.
 */
package app.status

import app.di.ActionLabel
import app.di.ActionProvider
import app.di.Cta
import provider.LabelResolver

data class AppUpdateRequired(
    override val image: ActionLabel? = null,
    override val heading: LabelResolver?,
    override val message: LabelResolver?,
    override val mainCta: Cta?,
    override val subCta: Cta? = null,
) : ResourceReleaser(), ActionProvider
