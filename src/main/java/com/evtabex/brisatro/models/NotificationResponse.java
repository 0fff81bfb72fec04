package com.evtabex.brisatro.models;

import java.util.List;

/** The answer to the notifications call: the patient's notifications under data. */
public class NotificationResponse extends Response
{
    public Data getData() { return data; }

    public void setData(Data data) { this.data = data; }

    private Data data;

    public static class Data
    {
        public List<Notification> notifications;
    }
}
