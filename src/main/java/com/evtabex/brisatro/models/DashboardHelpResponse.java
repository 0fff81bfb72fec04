/*
 * Response subclass whose payload is a single DashboardHelpData, filled by Gson from the data key
 * and null until then.
 */
package com.evtabex.brisatro.models;

public final class DashboardHelpResponse extends Response
{
    private DashboardHelpData data;


    public DashboardHelpData getData() {
        return data;
    }

    public void setData(DashboardHelpData data) {
        this.data = data;
    }


}
