package com.evtabex.brisatro.listeners.picker;

import java.util.Date;

/** Told the start date the user picked. */
public interface StartDateListener {

    void onStartDateSelected(Date date);
}
