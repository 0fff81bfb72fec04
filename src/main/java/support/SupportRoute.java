package support;

public final class SupportRoute extends com.brisatro.myzio.android.common.Route {

    /**
     * Shared instance for the "support" graph route.
     */
    public static final SupportRoute screen /* SupportRoute.screen */;

    /**
     * The graph's first screen; the support graph builder registers a destination with this route.
     */
    public static final String startDestination = "support/start";

    static {
        screen /* SupportRoute.screen */ = new SupportRoute();
    }

    public SupportRoute() {
        super("support");
    }
}
