package com.evtabex.brisatro.k.c;

/** The same callback as com.evtabex.brisatro.listeners.api.EmailUpdateCallback, under the name its callers import. */
public interface EmailUpdateCallback extends com.evtabex.brisatro.listeners.api.EmailUpdateCallback {
}
