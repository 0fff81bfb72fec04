package matching;

/**
 * A condition tested against one value.
 */
public interface Predicate {
    boolean test(Object value);
}
