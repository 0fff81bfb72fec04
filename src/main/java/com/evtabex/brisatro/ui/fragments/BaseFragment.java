package com.evtabex.brisatro.ui.fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the older version's fragments.
 * While an unlock is in progress (onUnlockStarted .. onUnlockFinished) the app is being unlocked.
 */
public class BaseFragment extends Fragment {

    private static boolean unlocking;

    public static void onUnlockStarted(Context context) {
        unlocking = true;
    }

    public static void onUnlockFinished() {
        unlocking = false;
    }

    public static boolean isUnlocking() {
        return unlocking;
    }
}
