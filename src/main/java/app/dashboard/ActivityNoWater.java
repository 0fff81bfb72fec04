/*
 * Singleton banner pairing text built once from no_water_text with Advice.NO_WATER; it appears in
 * basicActivities, extendedActivities, gatewayActivities and fullActivities.
 */
package app.dashboard;

public final class ActivityNoWater implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityNoWater INSTANCE = new app.dashboard.ActivityNoWater();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.no_water_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.NO_WATER;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
