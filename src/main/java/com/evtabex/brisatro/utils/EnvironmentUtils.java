package com.evtabex.brisatro.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Switches for development and QA builds. This build is a release build: stored credentials are
 * not sent by themselves and the passcode is never bypassed.
 */
public class EnvironmentUtils {

    private static boolean tablet;

    /** Reads the facts about the device that the switches below depend on. */
    public static void setup() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        tablet = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean useStoredCredentials() {
        return false;
    }

    public static boolean shouldBypassPasscode() {
        return false;
    }

    public static boolean isTablet() {
        return tablet;
    }
}
