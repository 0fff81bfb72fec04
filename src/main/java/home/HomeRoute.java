package home;

public final class HomeRoute extends com.brisatro.myzio.android.common.Route {

    /**
     * Shared instance for the "main" graph route; its tabs are "main/<TAB>" (tab.tabRoute).
     */
    public static final HomeRoute screen /* HomeRoute.screen */;

    static {
        screen /* HomeRoute.screen */ = new HomeRoute();
    }

    public HomeRoute() {
        super("main");
    }
}
