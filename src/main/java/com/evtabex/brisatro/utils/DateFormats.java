package com.evtabex.brisatro.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The server's date-time format and the timings of the passcode screen. */
public class DateFormats {

    /** The server's date-time text, e.g. 2013-04-22 17:39:15. */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static final long DIALOG_DISMISS_DELAY = 1000L;

    public static final long RESET_DELAY = 500L;

    public static final long KEYBOARD_DELAY = 300L;

    public static final long AUTO_LOGOUT_DELAY = 2000L;

    /** Wrong passcodes or fingerprints in a row before the user is signed out. */
    public static final int MAX_ATTEMPTS = 5;
}
