package com.evtabex.brisatro.interfaces.navigation;

import android.os.Bundle;

/** A host that shows one of its fragments by code. A host with a single flow shows nothing. */
public interface FragmentSwitcher {

    default void showFragment(int fragmentCode, Bundle args) {
    }
}
