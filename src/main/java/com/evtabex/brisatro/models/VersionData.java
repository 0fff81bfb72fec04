/*
 * Gson model wrapping one Version read from the JSON key "version", exposed through a plain getter
 * and setter.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

public final class VersionData {

    @SerializedName("version")
    Version version;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
