package com.evtabex.brisatro.f;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Keeps the time of the user's last touch on any screen (MainActivity reports it through
 * Companion, the other screens through InteractionTracker: one tracker under both names).
 */
public final class TouchTracker {

    public static final Tracker Companion = new Tracker();

    public static final Tracker InteractionTracker = Companion;

    private TouchTracker() {
    }

    public static final class Tracker {

        private long lastInteraction;

        public void trackInteraction(Activity activity) {
            lastInteraction = SystemClock.elapsedRealtime();
        }

        public void onUserInteraction(Activity activity) {
            trackInteraction(activity);
        }

        /** Milliseconds since boot of the last touch, 0 before the first. */
        public long getLastInteraction() {
            return lastInteraction;
        }
    }
}
