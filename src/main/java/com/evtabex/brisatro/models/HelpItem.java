package com.evtabex.brisatro.models;

/** A row of a help list: its title and icon. */
public class HelpItem
{
    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public int getIcon() { return icon; }

    public void setIcon(int icon) { this.icon = icon; }

    private String title;

    private int icon;
}
