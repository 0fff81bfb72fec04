package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;
import com.evtabex.brisatro.util.DateFormats;

import java.text.ParseException;

/****************************************************************
 * A Transmission provides metadata of a transmission.
 *{
 "transmission_id": "25",
 "diary_id": "",
 "transmission_date": "2013-08-23 06:20:11"
 }
 */
public final class Transmission extends NotificationTransmission implements Comparable<Transmission>
{
    // Tag used for logging
    private final static String TAG = Transmission.class.getSimpleName();


    public int getDiaryId() {
        return diaryId == null || diaryId.isEmpty() ? 0 : Integer.parseInt(diaryId);
    }

    public String getTransmissionDateTime() {
        return transmissionDateTime;
    }

    public int getTransmissionId() {
        return transmissionId;
    }


    public void setDiaryId(int diaryId) {
        this.diaryId = String.valueOf(diaryId);
    }

    public void setTransmissionDateTime(String transmissionDateTime) {
        this.transmissionDateTime = transmissionDateTime;
    }

    public void setTransmissionId(int transmissionId) {
        this.transmissionId = transmissionId;
    }


    // Comparator logic: newer transmissions sort first
    @Override
    public int compareTo(Transmission another)
    {

        // If either date is missing the pair compares equal, leaving those transmissions where a
        // stable sort found them.
        if ((another.getTransmissionDateTime() != null) && (getTransmissionDateTime() != null))
        {

            try
            {
                // The argument is parsed first, reversing the natural order so the later
                // transmission_date sorts earlier.
                return DateFormats.dateTimeFormat.parse(another.getTransmissionDateTime()).
                        compareTo(DateFormats.dateTimeFormat.parse(getTransmissionDateTime()));
            }

            catch (ParseException pe)
            {
                // An unparseable date gives a tie instead of letting an exception escape the sort.
                return 0;

            } // |->  End compare try to parse date and compare...

        } // |-> End If.

        return 0;
    }


    @SerializedName("transmission_date")
    private String transmissionDateTime;

    /**
     * Kept as the server sends it, which may be an empty string; an absent or empty diary_id reads
     * as 0.
     */
    @SerializedName("diary_id")
    private String diaryId;

    @SerializedName("transmission_id")
    private int transmissionId;



}
