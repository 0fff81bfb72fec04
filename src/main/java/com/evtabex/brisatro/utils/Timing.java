package com.evtabex.brisatro.utils;

/** How long the screens show a transient banner. */
public class Timing {

    public static final long ERROR_DISPLAY_DURATION = 3000L;
}
