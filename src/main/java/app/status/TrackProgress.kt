/*
 * Describes the onboarding page about tracking progress, with defaults for its illustration and
 * texts, continue as the main action and skip as the secondary one.
 */
package app.status

import app.di.ActionProvider
import app.di.ButtonActions
import app.di.Cta
import app.di.GuideTopic
import app.di.Illustration
import resources.resource
import strings.UiStrings
import text.Label

internal data class TrackProgress(
    override val image: Illustration? = GuideTopic.TRACK_PROGRESS,
    override val heading: Label? = Label.resource(UiStrings.trackProgressHeading),
    override val message: Label? = Label.resource(UiStrings.trackProgressMessage),
    override val mainCta: Cta? = ButtonActions.continueButton,
    override val subCta: Cta? = ButtonActions.skip,
) : ActionProvider
