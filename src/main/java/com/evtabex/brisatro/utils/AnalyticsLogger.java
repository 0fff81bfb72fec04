package com.evtabex.brisatro.utils;

import android.os.Bundle;

import com.evtabex.brisatro.BrisaTro;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the screens' analytics events to Firebase Analytics: the event name, with the screen, the
 * description and the label as parameters beside the caller's own.
 */
public class AnalyticsLogger {

    private static AnalyticsLogger instance;

    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) {
            instance = new AnalyticsLogger();
        }
        return instance;
    }

    public void logEvent(String screen, String description, String label, String eventName) {
        logEvent(screen, description, label, eventName, new Bundle());
    }

    public void logEvent(String screen, String description, String label, String eventName, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("screen", screen);
        event.putString("description", description);
        event.putString("label", label);
        FirebaseAnalytics.getInstance(BrisaTro.appContext).logEvent(eventName, event);
    }
}
