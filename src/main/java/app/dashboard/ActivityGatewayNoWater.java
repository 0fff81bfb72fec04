/*
 * Singleton banner pairing text built once from gateway_no_water_text with the
 * Advice.GATEWAY_NO_WATER label; ActivityLists puts it in extendedActivities and last in
 * fullActivities.
 */
package app.dashboard;

public final class ActivityGatewayNoWater implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityGatewayNoWater INSTANCE = new app.dashboard.ActivityGatewayNoWater();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.gateway_no_water_text);
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.GATEWAY_NO_WATER;
    }
}
