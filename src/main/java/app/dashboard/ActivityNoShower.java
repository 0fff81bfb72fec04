/*
 * Singleton banner pairing text built once from no_shower_text with Advice.NO_SHOWER;
 * ActivityLists places it first in basicActivities and, through them, in extendedActivities.
 */
package app.dashboard;

public final class ActivityNoShower implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityNoShower INSTANCE = new app.dashboard.ActivityNoShower();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.no_shower_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.Advice.NO_SHOWER;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
