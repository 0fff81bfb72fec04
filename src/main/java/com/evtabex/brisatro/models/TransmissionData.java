package com.evtabex.brisatro.models;

import java.util.List;

/** The data of a TransmissionResponse: the count and the transmissions. */
public class TransmissionData
{
    public int getCount() { return count; }

    public List<Transmission> getTransmissions() { return transmissions; }

    private int count;

    private List<Transmission> transmissions;
}
