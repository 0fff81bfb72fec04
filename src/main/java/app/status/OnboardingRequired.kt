package app.status

import app.di.ActionProvider

/** The user needs to go through onboarding. */
data class OnboardingRequired(
    val onboardingPages: List<ActionProvider>,
) : ResourceReleaser()
