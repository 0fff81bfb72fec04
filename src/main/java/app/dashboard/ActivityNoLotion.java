/*
 * Singleton banner pairing text built once from no_lotion_text with Advice.NO_LOTION; it appears
 * in basicActivities, extendedActivities, gatewayActivities and fullActivities.
 */
package app.dashboard;

public final class ActivityNoLotion implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityNoLotion INSTANCE = new app.dashboard.ActivityNoLotion();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.no_lotion_text);
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.NO_LOTION;
    }
}
