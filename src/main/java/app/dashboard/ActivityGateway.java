/*
 * Singleton banner: label() returns SupplyItem.GATEWAY and resolver() returns text built once from
 * gateway_text; ActivityLists puts it first in sharedActivities, ahead of ALL_ACTIVITIES.
 */
package app.dashboard;

public final class ActivityGateway implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityGateway INSTANCE = new app.dashboard.ActivityGateway();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.gateway_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.SupplyItem.GATEWAY;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
