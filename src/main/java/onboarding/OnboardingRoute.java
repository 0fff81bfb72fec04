package onboarding;

public final class OnboardingRoute extends com.brisatro.myzio.android.common.Route {

    /**
     * Shared instance for the "onboarding" graph route.
     */
    public static final OnboardingRoute screen /* OnboardingRoute.screen */;

    /**
     * The graph's first screen; the onboarding graph builder registers a destination with this route.
     */
    public static final String startDestination = "onboarding/start";

    static {
        screen /* OnboardingRoute.screen */ = new OnboardingRoute();
    }

    public OnboardingRoute() {
        super("onboarding");
    }
}
