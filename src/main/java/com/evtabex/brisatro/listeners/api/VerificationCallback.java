package com.evtabex.brisatro.listeners.api;

import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.PatchVerification;

/**
 * Told whether a patch serial number is valid, and the outcome of saving it to the profile (the
 * answer carries the updated profile). Each screen takes the calls of its own flow.
 */
public interface VerificationCallback extends RequestCallback {

    void onPatchVerified(PatchVerification verification);

    void onPatchVerificationFailed(PatchVerification verification);

    default void onUpdateResponse(LoginResponse response) {
    }

    default void onUpdateSuccess(LoginResponse response) {
    }

    default void onUpdateError(LoginResponse response) {
    }

    default void onUpdateFailure(LoginResponse response) {
    }

    default void onLoginResponseReceived(LoginResponse response) {
    }

    default void onLoginResponseUpdated(LoginResponse response) {
    }
}
