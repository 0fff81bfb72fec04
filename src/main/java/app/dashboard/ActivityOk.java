/*
 * Singleton banner pairing text built once from ok_activity_text with Advice.OK_ACTIVITY;
 * ActivityLists puts it second in both gatewayActivities and fullActivities.
 */
package app.dashboard;

public final class ActivityOk implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityOk INSTANCE = new app.dashboard.ActivityOk();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.ok_activity_text);
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.OK_ACTIVITY;
    }
}
