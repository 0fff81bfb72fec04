package app.dashboard;

/**
 * Banner pairing the no-water text with Advice.NO_WATER. Its single INSTANCE is shared across
 * several lists.
 */
public final class ActivityNoWater implements app.di.Banner {
    public static final provider.TextValue TEXT;

    public static final app.dashboard.ActivityNoWater INSTANCE = new app.dashboard.ActivityNoWater();

    static {
        TEXT = app.strings.TextValues.fromResource(provider.LabelResolver.REGISTRY, app.res.StringIds.no_water_text);
    }

    @Override
    public final app.di.Activity getActivity() {
        return app.di.Advice.NO_WATER;
    }

    @Override
    public final provider.LabelResolver getText() {
        return TEXT;
    }
}
