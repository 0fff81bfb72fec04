/*
 * Passes each log call straight to android.util.Log under the caller's tag. d, debug and log write
 * at debug level and info at info level; both error overloads, e and logError write at error
 * level, and the three-argument forms add the throwable's stack trace.
 */
package com.evtabex.brisatro.utils;

import android.util.Log;

/** The app's log calls, written to the Android log under the caller's tag. */
public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
