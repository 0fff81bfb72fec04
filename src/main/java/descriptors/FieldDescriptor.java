/*
 * Pairs a field name with a map keyed by class. getAnnotation looks up a value by its class and
 * casts it, giving null when no entry exists. Equality and hashing use both name and map, so equal
 * names with different maps differ; toString shows only the map's values.
 */
package descriptors;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the empty map, so getAnnotation on such a descriptor returns null for every type.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public final <T extends Annotation> T getAnnotation(Class<T> type) {
        return (T) properties.get(type);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor descriptor = (FieldDescriptor) other;
        if (!this.name.equals(descriptor.name) || !this.properties.equals(descriptor.properties)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: name "a" hashes to 97 and an empty map to 0, giving 97 * 31 + 0 = 3007.
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + '}';
    }
}
