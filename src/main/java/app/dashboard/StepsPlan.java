/*
 * Singleton plan pairing steps_title and steps_text with the Feature.STEPS image and
 * ButtonActions.STEPS_ACTION as its main button, with no banners. Unlike DefaultPlan and
 * HydrationPlan, it uses its own steps action rather than the shared primary one.
 */
package app.dashboard;

public final class StepsPlan implements app.dashboard.PlanWithActivities {
    public static final java.util.List<app.di.Banner> ACTIVITIES;

    public static final app.dashboard.StepsPlan INSTANCE = new app.dashboard.StepsPlan();

    public static final provider.TextValue TITLE;

    public static final provider.TextValue TEXT;

    public static final app.di.Cta PRIMARY_ACTION;

    static {
        provider.LabelResolver.Registry registry = provider.LabelResolver.REGISTRY;
        TITLE = app.data.SymptomTextFactory.create(registry, app.res.StringIds.steps_title);
        TEXT = app.data.SymptomTextFactory.create(registry, app.res.StringIds.steps_text);
        PRIMARY_ACTION = app.di.ButtonActions.STEPS_ACTION;
        // This shared immutable empty list means getActivities never yields banners for this plan.
        ACTIVITIES = java.util.Collections.emptyList();
    }

    @Override
    public final app.di.ActionLabel getImage() {
        return app.di.Feature.STEPS;
    }

    /**
     * There is no secondary button; callers receive null.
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
        return PRIMARY_ACTION;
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
