/*
 * Defines a lookup from an Android Context to a label string, with nested, eagerly created
 * singletons reachable through registry.
 */
package provider;

import android.content.Context;

public interface LabelResolver {
    /**
     * Interface fields are implicitly public static final, so all implementers share this
     * Registry.
     */
    Registry registry = Registry.instance;

    String resolveLabel(Context context);

    abstract class Instances {
        public static final class Default extends Instances {
            public static final Default instance = new Default();
        }
    }

    final class Registry {
        public static final Registry instance = new Registry();
        public static final Instances.Default defaultInstance = Instances.Default.instance;
    }
}
