package com.evtabex.brisatro.models;

/** The answer to the version check: the minimum required and notified app versions. */
public class VersionResponse extends Response
{
    public VersionData getData() { return data; }

    public void setData(VersionData data) { this.data = data; }

    private VersionData data;
}
