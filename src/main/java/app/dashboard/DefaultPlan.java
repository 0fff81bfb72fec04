/*
 * Singleton plan with fixed dashboard content: title and text built once from the shared label
 * registry, the fell-off status as image, the shared primary and secondary button actions, and no
 * banners. All values are static, so every caller gets the same objects.
 */
package app.dashboard;

public final class DefaultPlan implements app.dashboard.PlanWithActivities {
    public static final java.util.List<app.di.Banner> ACTIVITIES;

    public static final app.dashboard.DefaultPlan INSTANCE = new app.dashboard.DefaultPlan();

    public static final provider.TextValue TITLE;

    public static final provider.TextValue TEXT;

    public static final app.di.Cta PRIMARY_ACTION;

    public static final app.di.Cta SECONDARY_ACTION;

    static {
        // One registry reference serves both strings, as in the other plan objects.
        provider.LabelResolver.Registry registry = provider.LabelResolver.REGISTRY;
        TITLE = app.data.SymptomTextFactory.create(registry, app.res.StringIds.default_plan_title);
        TEXT = app.data.SymptomTextFactory.create(registry, app.res.StringIds.default_plan_text);
        PRIMARY_ACTION = app.di.ButtonActions.SHARED_PRIMARY_ACTION;
        SECONDARY_ACTION = app.di.ButtonActions.SECONDARY_ACTION;
        // An immutable empty list shared by every getActivities call; callers cannot add to it.
        ACTIVITIES = java.util.Collections.emptyList();
    }

    @Override
    public final app.di.ActionLabel getImage() {
        return status.FellOffState.INSTANCE;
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

    @Override
    public final app.di.Cta getSubCta() {
        return SECONDARY_ACTION;
    }
}
