package app.serializers;

import java.util.Set;

/**
 * Supplies a set of names as a Set of String.
 */
public interface NameSetProvider {
    Set<String> names();
}
