/*
 * Singleton banner pairing text built once from ok_shower_text with Advice.OK_SHOWER;
 * ActivityLists puts it first in both gatewayActivities and fullActivities.
 */
package app.dashboard;

public final class ActivityOkShower implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityOkShower INSTANCE = new app.dashboard.ActivityOkShower();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.ok_shower_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.OK_SHOWER;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
