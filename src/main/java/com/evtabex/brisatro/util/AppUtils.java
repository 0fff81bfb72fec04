package com.evtabex.brisatro.util;

/** The same helpers as com.evtabex.brisatro.utils.AppUtils, under the name its callers import. */
public final class AppUtils extends com.evtabex.brisatro.utils.AppUtils {
}
