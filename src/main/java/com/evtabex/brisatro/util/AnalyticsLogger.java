package com.evtabex.brisatro.util;

/** The same events as com.evtabex.brisatro.utils.AnalyticsLogger, under the name its callers import. */
public final class AnalyticsLogger extends com.evtabex.brisatro.utils.AnalyticsLogger {
}
