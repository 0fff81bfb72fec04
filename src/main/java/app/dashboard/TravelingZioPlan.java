/*
 * Singleton plan returning traveling_with_zio title and text, TravelKind.TRAVELING_WITH_ZIO as
 * image and an immutable empty banner list. It mirrors FlyingZioPlan in shape, differing only in
 * strings and image.
 */
package app.dashboard;

public final class TravelingZioPlan implements app.dashboard.PlanWithActivities {
    public static final java.util.List<app.di.Banner> ACTIVITIES;

    public static final app.dashboard.TravelingZioPlan INSTANCE = new app.dashboard.TravelingZioPlan();

    public static final provider.TextValue TITLE;

    public static final provider.TextValue TEXT;

    static {
        provider.LabelResolver.Registry registry = provider.LabelResolver.REGISTRY;
        TITLE = app.data.SymptomTextFactory.create(registry, app.res.StringIds.traveling_with_zio_title);
        TEXT = app.data.SymptomTextFactory.create(registry, app.res.StringIds.traveling_with_zio_text);
        ACTIVITIES = java.util.Collections.emptyList();
    }

    @Override
    public final app.di.ActionLabel getImage() {
        return app.di.TravelKind.TRAVELING_WITH_ZIO;
    }

    /**
     * Both button getters return null, so code rendering this plan must show it without any
     * buttons.
     */
    @Override
    public final app.di.Cta getSubCta() {
        return null;
    }

    @Override
    public final provider.LabelResolver getMessage() {
        return TEXT;
    }

    @Override
    public final app.di.Cta getMainCta() {
        return null;
    }

    @Override
    public final java.util.List<app.di.Banner> getActivities() {
        return ACTIVITIES;
    }

    @Override
    public final provider.LabelResolver getHeading() {
        return TITLE;
    }
}
