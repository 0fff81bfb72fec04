package app.navigation;

public final class FeatureDefaults {
    
    /**
     * Boxed Boolean constant holding false.
     */
    public static final Boolean defaultValue /* FeatureDefaults.defaultValue */ = false;
}
