package com.evtabex.brisatro.session;

import android.content.Context;

/**
 * State that lives as long as the process: whether the video player was started in this session.
 * init starts a new session.
 */
public class AppSession {

    private static boolean videoStarted;

    public static void init(Context context) {
        videoStarted = false;
    }

    public static void markVideoStarted() {
        videoStarted = true;
    }

    /**
     * A video counts as completed once it was started and the player has moved past its start.
     */
    public static boolean isVideoCompleted(int positionMs) {
        return videoStarted && positionMs > 0;
    }
}
