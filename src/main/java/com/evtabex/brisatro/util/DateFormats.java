package com.evtabex.brisatro.util;

/** The same formats as com.evtabex.brisatro.utils.DateFormats, under the name its callers import. */
public final class DateFormats extends com.evtabex.brisatro.utils.DateFormats {
}
