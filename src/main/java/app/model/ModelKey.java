/*
 * Abstract base whose equality, hash and description read no instance state. equals is true for
 * the same reference and false for any non-ModelKey; otherwise it depends only on
 * ObjectsHelper.equal applied to nulls.
 */
package app.model;

public abstract class ModelKey {

    static {
        new java.util.EnumMap<>(features.FeatureType.class);
        new java.util.EnumMap<>(features.FeatureType.class);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof app.model.ModelKey)) {
            return false;
        }
        ((app.model.ModelKey) obj).getClass();
        return app.common.ObjectsHelper.equal(null, null) && app.common.ObjectsHelper.equal(null, null) && app.common.ObjectsHelper.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hash of three nulls: starting at 1, each step multiplies by 31 and adds 0, giving 31,
        // 961, then 29791 for every instance.
        return java.util.Arrays.hashCode(new java.lang.Object[]{null, null, null});
    }

    @Override
    @androidx.annotation.RecentlyNonNull
    public final java.lang.String toString() {
        app.format.DescriptionBuilder descriptionBuilder = new app.format.DescriptionBuilder();
        descriptionBuilder.add("modelName");
        descriptionBuilder.add("baseModel");
        descriptionBuilder.add("modelType");
        return descriptionBuilder.toString();
    }
}
