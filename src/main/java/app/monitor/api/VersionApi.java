/*
 * Declares a suspending check of a version string, answered with a VersionResponse.
 */
package app.monitor.api;

import api.VersionResponse;
import coroutines.Continuation;

public interface VersionApi {
    Object checkVersion(String version, Continuation<? super VersionResponse> continuation);
}
