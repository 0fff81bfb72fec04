/*
 * Singleton dashboard model for the no-connection state. It takes its message and secondary button
 * from NoConnectionContent and returns StatusKind.NO_CONNECTION as image. It has no heading and no
 * main button; both getters return null.
 */
package app.dashboard;

public final class NoConnectionActivity extends app.core.DashboardModel implements app.di.ButtonActionSource {

    public static final app.dashboard.NoConnectionActivity INSTANCE = new app.dashboard.NoConnectionActivity();

    public static final app.di.StatusKind activity;

    public static final provider.LabelResolver title;

    public static final app.di.Cta subtitle;

    static {
        provider.LabelResolver noConnectionText = app.content.NoConnectionContent.INSTANCE.getMessage();
        activity = app.di.StatusKind.NO_CONNECTION;
        // These are captured once at class load, so later calls return these same references
        // rather than asking NoConnectionContent again.
        title = app.content.NoConnectionContent.INSTANCE.getMessage();
        subtitle = app.content.NoConnectionContent.INSTANCE.getSubCta();
    }

    @Override
    public final app.di.ActionLabel getImage() {
        return activity;
    }

    @Override
    public final app.di.Cta getSubCta() {
        return subtitle;
    }

    @Override
    public final provider.LabelResolver getMessage() {
        return title;
    }

    @Override
    public final app.di.Cta getMainCta() {
        return null;
    }

    @Override
    public final provider.LabelResolver getHeading() {
        return null;
    }
}
