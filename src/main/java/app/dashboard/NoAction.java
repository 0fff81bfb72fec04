package app.dashboard;

/**
 * Stateless singleton intent. It has no equals override, so instances compare by identity.
 */
public final class NoAction extends app.dashboard.BaseAction {

    public static final app.dashboard.NoAction INSTANCE = new app.dashboard.NoAction();
}
