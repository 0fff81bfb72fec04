/*
 * Wraps one Predicate. When matches is asked about a condition, it hands the stored predicate to
 * that condition's test, so the condition decides the result.
 */
package app.filter;

import matching.Matcher;
import matching.Predicate;

public final class PredicateMatcher implements Matcher {
    public final Predicate filter;

    @Override
    public final boolean matches(Predicate condition) {
        return condition.test(this.filter);
    }

    public PredicateMatcher(Predicate filter) {
        this.filter = filter;
    }
}
