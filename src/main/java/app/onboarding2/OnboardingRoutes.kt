package app.onboarding2

/** The onboarding graph's two destinations: the welcome screen and the page carousel. */
object OnboardingRoutes {
    /** The graph's start; the same route as onboarding.OnboardingRoute.startDestination. */
    const val START = "onboarding/start"

    const val PAGES = "onboarding/pages"
}
