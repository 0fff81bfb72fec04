/*
 * Declares login by username and password, and logout by token and patient id.
 */
package app.monitor.api;

import api.LoginResponse;
import coroutines.Continuation;

public interface SessionApi {
    Object login(String username, String password, Continuation<? super LoginResponse> continuation);

    Object logout(String token, long patientId, Continuation continuation);
}
