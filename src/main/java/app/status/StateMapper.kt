/*
 * Turns a status bundle into the screen state to show, choosing by the position of its app status:
 * an update prompt, the onboarding pages, or one of three fixed states.
 */
package app.status

import app.di.ButtonActions
import app.startup.StartupException
import common.formatted
import resources.resource
import strings.UiStrings
import text.Label

object StateMapper : (Any?) -> ResourceReleaser? {
    /**
     * Anything that is not a StatusBundle, null included, maps to null.
     */
    override fun invoke(value: Any?): ResourceReleaser? = (value as? StatusBundle)?.run {
        // The choice rests on ordinal position, so reordering the status constants changes the
        // mapping, and any position past 4 throws StartupException.
        when (appStatus.ordinal) {
            0 -> AppUpdateRequired(
                heading = Label.resource(UiStrings.upgradeRequiredHeading),
                message = Label.formatted(UiStrings.upgradeRequiredMessage, appVersion ?: ""),
                mainCta = ButtonActions.UPDATE_APP,
            )

            1 -> OnboardingRequired(
                onboardingPages = listOf(LogSymptoms(), TrackProgress(), GetHelp()),
            )

            2 -> Active

            3 -> Inactive

            4 -> Finished

            else -> throw StartupException()
        }
    }
}
