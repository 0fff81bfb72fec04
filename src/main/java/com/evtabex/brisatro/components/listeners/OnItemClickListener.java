package com.evtabex.brisatro.components.listeners;

/** Told which row of a list was tapped. */
public interface OnItemClickListener {

    void onItemClick(int position);
}
