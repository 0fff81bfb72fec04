/*
 * Contract exposing two state streams, one offline and one online.
 */
package app.dashboard;

public interface StatusFlows {
    app.flow.StateStream getOfflineStatus();

    app.flow.StateStream getOnlineStatus();
}
