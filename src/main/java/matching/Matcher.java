package matching;

/**
 * Tells whether a condition holds for what the matcher holds.
 */
public interface Matcher {
    boolean matches(Predicate condition);
}
