package app.navigation;

public final class FeatureDefaults {
    
    /**
     * Boxed Boolean constant holding false.
     */
    public static final Boolean defaultValue /* FeatureDefaults.defaultValue */ = false;

    /**
     * Whether this is a debug build: the application is marked debuggable (read from the
     * application Context that Koin holds).
     */
    public static final boolean isDebug = (org.koin.java.KoinJavaComponent.<android.content.Context>get(android.content.Context.class)
            .getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
}
