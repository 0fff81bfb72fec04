/*
 * Singleton banner: label() returns SupplyItem.RAZOR and resolver() returns text built once from
 * razor_text; ActivityLists puts it first in ALL_ACTIVITIES.
 */
package app.dashboard;

public final class ActivityRazor implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityRazor INSTANCE = new app.dashboard.ActivityRazor();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.razor_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.SupplyItem.RAZOR;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
