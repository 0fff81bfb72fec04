/*
 * Stateless singleton intent; with no equals override, instances compare by identity.
 */
package app.dashboard;

public final class DefaultAction extends app.dashboard.BaseAction {

    public static final app.dashboard.DefaultAction INSTANCE = new app.dashboard.DefaultAction();
}
