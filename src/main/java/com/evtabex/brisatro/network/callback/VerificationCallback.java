package com.evtabex.brisatro.network.callback;

/** The same callback as com.evtabex.brisatro.listeners.api.VerificationCallback, under the name its callers import. */
public interface VerificationCallback extends com.evtabex.brisatro.listeners.api.VerificationCallback {
}
