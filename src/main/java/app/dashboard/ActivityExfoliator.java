/*
 * Singleton banner for the exfoliator: resolver() returns text built once from exfoliator_text
 * through SymptomTextFactory, and label() returns SupplyItem.EXFOLIATOR; ActivityLists puts it in
 * ALL_ACTIVITIES.
 */
package app.dashboard;

public final class ActivityExfoliator implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityExfoliator INSTANCE = new app.dashboard.ActivityExfoliator();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.exfoliator_text);
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.SupplyItem.EXFOLIATOR;
    }
}
