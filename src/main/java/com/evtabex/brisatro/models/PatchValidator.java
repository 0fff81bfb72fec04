/*
 * Gson model of a validation result: a validity flag and a MonitorType read from monitor_type,
 * plus a transmissions flag.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PatchValidator
{
    public PatchValidator() {}


    // -- Getters --

    public MonitorType getMonitorType() { return monitorType; }


    public boolean getValid() { return valid; }


    public boolean isTransmissions() {
        return transmissions;
    }




    // -- Setters --

    public void setMonitorType(MonitorType monitorType) { this.monitorType = monitorType; }

    public void setTransmissions(boolean transmissions) {
        this.transmissions = transmissions;
    }

    public void setValid(boolean valid) { this.valid = valid; }


    // -- Fields --

    @Expose
    @SerializedName("monitor_type")
    private MonitorType monitorType;


    @Expose
    private boolean valid;


    private boolean transmissions;


}
