package app.navigation;

public final class ForgotPasswordRoute extends com.brisatro.myzio.android.common.Route {
    
    /**
     * Shared instance for the "forgot_password" route pattern.
     */
    public static final ForgotPasswordRoute instance /* ForgotPasswordRoute.instance */;
    
    static {
        instance /* ForgotPasswordRoute.instance */ = new ForgotPasswordRoute();
    }
    
    public ForgotPasswordRoute() {
        super("forgot_password");
    }
}
