/*
 * Navigation route for the path "signin"; screen is the single shared instance built at class
 * load.
 */
package app.navigation;

public final class SignInRoute extends com.brisatro.myzio.android.common.Route {
    
    public static final SignInRoute screen /* SignInRoute.screen */;
    
    static {
        screen /* SignInRoute.screen */ = new SignInRoute();
    }
    
    public SignInRoute() {
        super("signin");
    }
}
