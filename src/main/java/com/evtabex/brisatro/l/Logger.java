package com.evtabex.brisatro.l;

/** The same log calls as com.evtabex.brisatro.utils.Logger, under the name its callers import. */
public final class Logger extends com.evtabex.brisatro.utils.Logger {
}
