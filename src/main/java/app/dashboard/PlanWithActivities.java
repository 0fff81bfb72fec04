/*
 * Extends ActionProvider with the banner list that plans such as DefaultPlan return.
 */
package app.dashboard;

public interface PlanWithActivities extends app.di.ActionProvider {
    java.util.List<app.di.Banner> getActivities();
}
