/*
 * Navigation route with the pattern "web?text={text},url={url}", exposing one shared instance in
 * screen.
 */
package app.navigation;

public final class WebRoute extends com.brisatro.myzio.android.common.Route {

    public static final WebRoute screen /* WebRoute.screen */;

    static {
        screen /* WebRoute.screen */ = new WebRoute();
    }

    public WebRoute() {
        super("web?text={text},url={url}");
    }
}
