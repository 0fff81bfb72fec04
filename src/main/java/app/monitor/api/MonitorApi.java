/*
 * Declares listing a patient's monitors and validating a monitor by serial number alone, with no
 * token.
 */
package app.monitor.api;

import api.ValidateMonitorResponse;
import coroutines.Continuation;

public interface MonitorApi {
    Object getMonitors(String token, long patientId, Continuation continuation);

    Object validateMonitor(String serialNumber, Continuation<? super ValidateMonitorResponse> continuation);
}
