/*
 * Singleton banner: label() returns SupplyItem.ZIO_MONITOR and resolver() returns text built once
 * from zio_monitor_text through SymptomTextFactory; ActivityLists puts it last in ALL_ACTIVITIES.
 */
package app.dashboard;

public final class ActivityZioMonitor implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityZioMonitor INSTANCE = new app.dashboard.ActivityZioMonitor();

    static {
        TEXT = app.data.SymptomTextFactory.create(provider.LabelResolver.REGISTRY, app.res.StringIds.zio_monitor_text);
    }

    @Override
    public final app.di.ActionLabel label() {
        return app.di.SupplyItem.ZIO_MONITOR;
    }

    @Override
    public final provider.LabelResolver resolver() {
        return TEXT;
    }
}
