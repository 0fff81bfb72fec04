package com.evtabex.brisatro.interfaces.listeners;

/** The outcome of a fingerprint check, with the message to show. */
public interface FingerprintCallback {

    void onAuthenticationSucceeded(String message);

    void onAuthenticationFailed(String message);

    void onAuthenticationError(String message);
}
