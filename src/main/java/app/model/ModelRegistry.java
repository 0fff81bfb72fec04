/*
 * Builds a map from model class to factory out of a set of bindings at construction and exposes it
 * as the public entries field; an empty set leaves it empty.
 */
package app.model;

public final class ModelRegistry {

    public final java.util.HashMap entries;

    public ModelRegistry(@androidx.annotation.RecentlyNonNull java.util.Set<app.model.ModelRegistry.ModelBinding> set) {
        java.util.HashMap hashMap = new java.util.HashMap();
        this.entries = hashMap;
        java.util.Iterator<app.model.ModelRegistry.ModelBinding> it = set.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            app.model.ModelRegistry.ModelBinding next = it.next();
            app.inject.ModelFactory<java.lang.Object> modelFactory = next.factory;
            java.lang.Class<? extends app.model.ModelKey> cls = next.modelClass;
            // A later binding with the same class replaces an earlier one. Since every
            // ModelBinding fixes modelClass to Model.class, the map keeps one entry: the factory
            // seen last in the set's iteration order.
            hashMap.put(cls, modelFactory);
        }
    }

    public static final class ModelBinding {

        public final java.lang.Class<? extends app.model.ModelKey> modelClass = app.model.Model.class;

        public final app.inject.ModelFactory<java.lang.Object> factory;

        public ModelBinding(@androidx.annotation.RecentlyNonNull app.inject.ModelFactory modelFactory) {
            this.factory = modelFactory;
        }
    }
}
