/*
 * Singleton banner pairing text built once from no_activity_text with Advice.NO_ACTIVITY;
 * ActivityLists includes it in basicActivities and therefore extendedActivities.
 */
package app.dashboard;

public final class ActivityNone implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityNone INSTANCE = new app.dashboard.ActivityNone();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.no_activity_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.NO_ACTIVITY;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
