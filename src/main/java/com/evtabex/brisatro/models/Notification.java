/*
 * Gson model of a notification that sorts newest first. Gson fills the public fields from
 * created_datetime, body, subject and notification_id. patientId and confirmed carry no
 * @SerializedName and start at 0 and false. compareTo parses both creation timestamps with
 * DateFormats.dateTimeFormat and reverses their natural order, and it treats missing or
 * unparseable dates as equal.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;
import com.evtabex.brisatro.util.DateFormats;

import java.text.ParseException;

public final class Notification extends NotificationTransmission implements Comparable<Notification>
{
    // Tag used for logging
    private final static String TAG = Notification.class.getSimpleName();


    public Notification() {}

    // Getters


    public String getBody() {
        return body;
    }


    public String getCreatedDateTime() {
        return createdDateTime;
    }


    public int getNotificationId() {
        return notificationId;
    }


    public long getPatientId() {
        return patientId;
    }


    public String getSubject() {
        return subject;
    }


    public boolean isConfirmed() {
        return confirmed;
    }


    // Setters

    public void setBody(String body) { this.body = body; }

    public void setConfirmed(boolean isConfirmed) {
        this.confirmed = isConfirmed;
    }


    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }


    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }


    public void setPatientId(long patientId) {
        this.patientId = patientId;
    }


    public void setSubject(String subject) {
        this.subject = subject;
    }


    // To-String
    @Override
    public String toString() {
        return "NotificationData{" +
                "notificationId=" + notificationId +
                ", createdDateTime='" + createdDateTime + '\'' +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                '}';
    }


    // Compare: newer notifications sort first
    @Override
    public int compareTo(Notification another)
    {

        // Both timestamps must be non-null to be compared; if either is missing, the method
        // returns 0 without parsing.
        if ((another.getCreatedDateTime() != null) && (getCreatedDateTime() != null))
        {

            try
            {
                // Comparing the other date against this one inverts the usual order: if another
                // was created a day later than this, the result is positive, so this one sorts
                // after the newer one.
                return DateFormats.dateTimeFormat.parse(another.getCreatedDateTime()).
                        compareTo(DateFormats.dateTimeFormat.parse(getCreatedDateTime()));
            }

            catch (ParseException pe)
            {
                // A timestamp that does not match the format makes the pair compare as equal, so a
                // sort never fails on a parse error.
                return 0;

            } // |->  End compare try to parse date and compare...

        } // |-> End If.

        return 0;

    } // |-> End compareTo method.


    // Fields
    @SerializedName("created_datetime")
    public String createdDateTime;
    public String body;
    public String subject;
    @SerializedName("notification_id")
    public int notificationId;
    private long patientId;
    private boolean confirmed = false;


} // |-> End Notification class.
