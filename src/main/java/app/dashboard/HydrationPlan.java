/*
 * Singleton plan that shows hydration_plan title and text, with the shared primary action as its
 * only button and an empty banner list. All values are built once in the static block.
 */
package app.dashboard;

public final class HydrationPlan implements app.dashboard.PlanWithActivities {
    public static final java.util.List<app.di.Banner> ACTIVITIES;

    public static final app.dashboard.HydrationPlan INSTANCE = new app.dashboard.HydrationPlan();

    public static final provider.TextValue TITLE;

    public static final provider.TextValue TEXT;

    public static final app.di.Cta PRIMARY_ACTION;

    static {
        provider.LabelResolver.Registry registry = provider.LabelResolver.REGISTRY;
        TITLE = app.data.SymptomTextFactory.create(registry, app.res.StringIds.hydration_plan_title);
        TEXT = app.data.SymptomTextFactory.create(registry, app.res.StringIds.hydration_plan_text);
        PRIMARY_ACTION = app.di.ButtonActions.SHARED_PRIMARY_ACTION;
        ACTIVITIES = java.util.Collections.emptyList();
    }

    /**
     * Unlike DefaultPlan, StepsPlan and the travel plans, this plan has no image, so callers
     * receive null and must cope with it.
     */
    @Override
    public final app.di.ActionLabel getImage() {
        return null;
    }

    /**
     * Only the main button is set; the secondary one stays null.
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
