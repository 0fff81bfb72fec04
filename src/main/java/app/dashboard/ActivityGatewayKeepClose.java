/*
 * Singleton banner pairing text built once from gateway_keep_close_text with the
 * Advice.GATEWAY_KEEP_CLOSE label; ActivityLists puts it in the gateway advice part of
 * extendedActivities and in fullActivities.
 */
package app.dashboard;

public final class ActivityGatewayKeepClose implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityGatewayKeepClose INSTANCE = new app.dashboard.ActivityGatewayKeepClose();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.gateway_keep_close_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.GATEWAY_KEEP_CLOSE;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
