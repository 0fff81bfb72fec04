/*
 * Navigation route whose path string is "app_update", with one shared instance kept in screen from
 * class load.
 */
package app.navigation;

public final class AppUpdateRoute extends com.brisatro.myzio.android.common.Route {
    
    public static final AppUpdateRoute screen /* AppUpdateRoute.screen */;
    
    static {
        screen /* AppUpdateRoute.screen */ = new AppUpdateRoute();
    }
    
    public AppUpdateRoute() {
        super("app_update");
    }
}
