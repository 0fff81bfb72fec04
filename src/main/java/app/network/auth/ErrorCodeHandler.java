/*
 * Error handler that never asks for a retry and forwards the message of responses with status code
 * 3, 4 or 5 to its callback, reporting those as handled.
 */
package app.network.auth;

import app.auth.AuthResponse;

import app.tasks.Callback;

public final class ErrorCodeHandler implements ErrorHandler {
    public final Callback<String> callback;

    public ErrorCodeHandler(Callback<String> callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isRetryable(Exception e) {
        return false;
    }

    @Override
    public final boolean handleErrorResponse(AuthResponse response) {
        // Any other code, for example 2, returns false without touching the callback; status 4
        // calls callback.accept(response.message) and returns true.
        boolean shouldHandle = response.getStatusCode() == 3
                || response.getStatusCode() == 4
                || response.getStatusCode() == 5;

        if (!shouldHandle) {
            return false;
        }

        callback.accept(response.message);
        return true;
    }
}
