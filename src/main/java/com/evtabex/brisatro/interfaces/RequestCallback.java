package com.evtabex.brisatro.interfaces;

import com.evtabex.brisatro.models.LoginResponse;

/**
 * What every server call tells the screen that made it: sent, done, failed, and the answer of a
 * login it made on the way. onRequestError(String) carries the server's own message; screens that
 * show none need not take it.
 */
public interface RequestCallback {

    void onRequestSubmit();

    void onRequestComplete();

    void onRequestError(Throwable error);

    default void onRequestError(String message) {
    }

    void onLoginSuccess(LoginResponse response);

    void onLoginFailure(LoginResponse response);
}
