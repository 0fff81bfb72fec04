/*
 * Singleton banner: resolver() returns text built once from alcohol_wipes_text via
 * SymptomTextFactory, and label() returns SupplyItem.ALCOHOL_WIPES.
 */
package app.dashboard;

public final class ActivityAlcoholWipes implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityAlcoholWipes INSTANCE = new app.dashboard.ActivityAlcoholWipes();

    static {
        // This runs after INSTANCE is built, by textual order, which is harmless because the
        // implicit constructor never reads TEXT.
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.alcohol_wipes_text);
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.SupplyItem.ALCOHOL_WIPES;
    }
}
