/*
 * Navigation route for the path "forgot_password"; screen holds one shared instance created when
 * the class is first loaded.
 */
package app.navigation;

public final class ForgotPasswordRoute extends com.brisatro.myzio.android.common.Route {
    
    public static final ForgotPasswordRoute screen /* ForgotPasswordRoute.screen */;
    
    static {
        screen /* ForgotPasswordRoute.screen */ = new ForgotPasswordRoute();
    }
    
    public ForgotPasswordRoute() {
        super("forgot_password");
    }
}
