/*
 * Groups the banner singletons into fixed lists, sharing instances, so ActivityNoWater.INSTANCE,
 * for example, sits in four lists at once. The Arrays.asList lists are fixed size (set works, add
 * and remove throw), while sharedActivities and extendedActivities are resizable ArrayList copies.
 */
package app.dashboard;

public final class ActivityLists {

    /**
     * This initializer runs before the static block by textual order, which matters because
     * sharedActivities is built from it.
     */
    public static final java.util.List<app.di.Banner> ALL_ACTIVITIES = java.util.Arrays.asList(new app.di.Banner[]{app.dashboard.ActivityRazor.INSTANCE, app.dashboard.ActivityExfoliator.INSTANCE, app.dashboard.ActivityAlcoholWipes.INSTANCE, app.dashboard.ActivityZioMonitor.INSTANCE});

    public static final java.util.ArrayList sharedActivities;

    public static final java.util.List<app.di.Banner> basicActivities;

    public static final java.util.ArrayList extendedActivities;

    public static final java.util.List<app.di.Banner> gatewayActivities;

    public static final java.util.List<app.di.Banner> fullActivities;

    static {
        // Gateway comes first, then the four ALL_ACTIVITIES entries, giving five items: Gateway,
        // Razor, Exfoliator, AlcoholWipes, ZioMonitor.
        sharedActivities = new java.util.ArrayList<app.di.Banner>(kotlin.collections.CollectionsKt.plus(java.util.Collections.singletonList(app.dashboard.ActivityGateway.INSTANCE), ALL_ACTIVITIES));
        java.util.List<app.di.Banner> basic = java.util.Arrays.asList(new app.di.Banner[]{app.dashboard.ActivityNoShower.INSTANCE, app.dashboard.ActivityNone.INSTANCE, app.dashboard.ActivityNoWater.INSTANCE, app.dashboard.ActivityNoLotion.INSTANCE});
        basicActivities = basic;
        java.util.List<app.di.Banner> gatewayAdvice = java.util.Arrays.asList(new app.di.Banner[]{app.dashboard.ActivityGatewayNoDevices.INSTANCE, app.dashboard.ActivityGatewayNoWater.INSTANCE, app.dashboard.ActivityGatewayKeepClose.INSTANCE});
        // The three gateway advice banners come first, then the four basic ones, seven entries in
        // all.
        extendedActivities = new java.util.ArrayList<app.di.Banner>(kotlin.collections.CollectionsKt.plus(gatewayAdvice, basic));
        gatewayActivities = java.util.Arrays.asList(new app.di.Banner[]{app.dashboard.ActivityOkShower.INSTANCE, app.dashboard.ActivityOk.INSTANCE, app.dashboard.ActivityNoWater.INSTANCE, app.dashboard.ActivityNoLotion.INSTANCE});
        fullActivities = java.util.Arrays.asList(new app.di.Banner[]{app.dashboard.ActivityOkShower.INSTANCE, app.dashboard.ActivityOk.INSTANCE, app.dashboard.ActivityGatewayKeepClose.INSTANCE, app.dashboard.ActivityNoWater.INSTANCE, app.dashboard.ActivityNoLotion.INSTANCE, app.dashboard.ActivityGatewayNoDevices.INSTANCE, app.dashboard.ActivityGatewayNoWater.INSTANCE});
    }
}
