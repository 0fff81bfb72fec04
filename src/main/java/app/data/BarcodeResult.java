/*
 * Parcelable value object with fifteen final fields: a format code, two strings, a byte array, an
 * array of points, an int level and nine optional nested parcelables for email, phone, SMS, URL,
 * Wi-Fi, geo point, calendar event, contact and address data. Instances are filled once by the
 * constructor and written out by writeToParcel, each field under its own tag.
 */
package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.collection.i_2;

public final class BarcodeResult extends o7.a_2 {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator();
    public final int format;
    public final String value;
    public final String label;
    public final byte[] payload;
    public final Point[] points;
    public final int errorLevel;
    public final LabelParcelable address;
    public final EmailParcelable email;
    public final PhoneParcelable phone;
    public final LabeledValue sms;
    public final StringPair url;
    public final CoordinateParcelableB wifi;
    public final GeoPointParcelable geoPoint;
    public final CalendarEventParcelable calendarEvent;
    public final ThirteenFieldParcelable contactInfo;

    /**
     * Every argument is stored as given; the arrays are kept by reference, so later changes to
     * them by the caller show through here.
     */
    public BarcodeResult(int format, String value, String label, byte[] payload, Point[] points, int errorLevel, LabelParcelable address, EmailParcelable email, PhoneParcelable phone, LabeledValue sms, StringPair url, CoordinateParcelableB wifi, GeoPointParcelable geoPoint, CalendarEventParcelable calendarEvent, ThirteenFieldParcelable contactInfo) {
        this.format = format;
        this.value = value;
        this.label = label;
        this.payload = payload;
        this.points = points;
        this.errorLevel = errorLevel;
        this.address = address;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.url = url;
        this.wifi = wifi;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The int returned by Z is handed back to d0 after the last field, so the two calls
        // bracket every field write, and new fields belong between them.
        int head = i_2.Z(dest, 20293);
        // Tags run 1 to 15 in field declaration order; the points array and the nested objects
        // also receive the caller's flags.
        i_2.R(dest, 1, format);
        i_2.U(dest, 2, value);
        i_2.U(dest, 3, label);
        i_2.O(dest, 4, payload);
        i_2.W(dest, 5, points, flags);
        i_2.R(dest, 6, errorLevel);
        i_2.T(dest, 7, address, flags);
        i_2.T(dest, 8, email, flags);
        i_2.T(dest, 9, phone, flags);
        i_2.T(dest, 10, sms, flags);
        i_2.T(dest, 11, url, flags);
        i_2.T(dest, 12, wifi, flags);
        i_2.T(dest, 13, geoPoint, flags);
        i_2.T(dest, 14, calendarEvent, flags);
        i_2.T(dest, 15, contactInfo, flags);
        i_2.d0(dest, head);
    }
}
