package com.evtabex.brisatro.listeners.api;

import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.models.LoginResponse;

/** Told the outcome of a profile update; the answer carries the updated profile. */
public interface EmailUpdateCallback extends RequestCallback {

    default void onEmailUpdateResult(LoginResponse response) {
    }

    default void onEmailUpdateFailure(LoginResponse response) {
    }
}
