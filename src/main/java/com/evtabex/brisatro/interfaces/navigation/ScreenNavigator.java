package com.evtabex.brisatro.interfaces.navigation;

/** A host whose title its fragments set. */
public interface ScreenNavigator {

    void setScreenTitle(String title);
}
