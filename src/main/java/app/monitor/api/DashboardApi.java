/*
 * Declares a suspending dashboard lookup keyed by a token and patient id.
 */
package app.monitor.api;

import coroutines.Continuation;

public interface DashboardApi {
    Object getDashboard(String token, long patientId, Continuation continuation);
}
