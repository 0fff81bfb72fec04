package app.dashboard;

/**
 * Travel plan of kind FLYING_WITH_ZIO with a title and text only. Both actions are null and the
 * activity list is the shared empty one.
 */
public final class FlyingZioPlan implements app.dashboard.PlanWithActivities {
    public static final app.util.EmptyItems ACTIVITIES;

    /**
     * Built before the static block assigns the texts. Getters read the fields at call time.
     */
    public static final app.dashboard.FlyingZioPlan INSTANCE = new app.dashboard.FlyingZioPlan();

    public static final provider.TextValue TITLE;

    public static final provider.TextValue TEXT;

    static {
        provider.LabelResolver.Registry registry = provider.LabelResolver.REGISTRY;
        TITLE = app.strings.TextValues.fromResource(registry, app.res.StringIds.flying_with_zio_title);
        TEXT = app.strings.TextValues.fromResource(registry, app.res.StringIds.flying_with_zio_text);
        ACTIVITIES = app.util.EmptyItems.INSTANCE;
    }

    @Override
    public final app.di.Activity getKind() {
        return app.di.TravelKind.FLYING_WITH_ZIO;
    }

    @Override
    public final app.di.Cta getSecondaryAction() {
        return null;
    }

    @Override
    public final provider.LabelResolver getMessage() {
        return TEXT;
    }

    @Override
    public final app.di.Cta getPrimaryAction() {
        return null;
    }

    @Override
    public final java.util.List<app.di.Banner> getActivities() {
        return ACTIVITIES;
    }

    @Override
    public final provider.LabelResolver getTitle() {
        return TITLE;
    }
}
