/*
 * Singleton banner pairing text built once from gateway_no_devices_text with the
 * Advice.GATEWAY_NO_DEVICES label; ActivityLists lists it first among the gateway advice in
 * extendedActivities and also in fullActivities.
 */
package app.dashboard;

public final class ActivityGatewayNoDevices implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityGatewayNoDevices INSTANCE = new app.dashboard.ActivityGatewayNoDevices();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.gateway_no_devices_text);
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.GATEWAY_NO_DEVICES;
    }
}
