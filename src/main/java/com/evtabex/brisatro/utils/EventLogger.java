package com.evtabex.brisatro.utils;

/** A step of the app's flow, written to the log under the step's name. */
public class EventLogger {

    public static void log(String event, String detail) {
        Logger.info(event, detail);
    }
}
