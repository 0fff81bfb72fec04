/*
 * Navigation route whose pattern "reset_password?c={c}" carries a single query placeholder named
 * c, with a shared instance in screen.
 */
package app.navigation;

public final class ResetPasswordRoute extends com.brisatro.myzio.android.common.Route {

    public static final ResetPasswordRoute screen /* ResetPasswordRoute.screen */;

    static {
        screen /* ResetPasswordRoute.screen */ = new ResetPasswordRoute();
    }

    public ResetPasswordRoute() {
        super("reset_password?c={c}");
    }
}
