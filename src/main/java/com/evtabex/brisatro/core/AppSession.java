package com.evtabex.brisatro.core;

/** The same session state as com.evtabex.brisatro.session.AppSession, under the name its callers import. */
public final class AppSession extends com.evtabex.brisatro.session.AppSession {
}
