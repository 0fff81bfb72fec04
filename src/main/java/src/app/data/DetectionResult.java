/*
 * Carries one result as ints, strings, a Point array, nested parcelable objects, a byte array, a
 * flag and a score, and writes them to an Android Parcel under field numbers 2 to 18.
 * DetectionResultCreator reads the same numbers back and skips any number it does not know, so a
 * new field needs a fresh number in both places.
 */
package app.data;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.i_2;

import safeparcel.AbstractSafeParcelable;

public final class DetectionResult extends AbstractSafeParcelable {
    public int status;
    public int count;
    public String name;
    public String label;
    public Point[] points;
    public LabeledCount details;
    public TextPair address;
    public ContactInfo contact;
    public ExtensionInfo extension;
    public CoordinateParcelable media;
    public RegionInfo region;
    public ResponseBundle meta;
    public TagInfo header;
    public BookInfo extra;
    public byte[] payload;
    public boolean enabled;
    public double score;

    /**
     * All fields keep their defaults: zero, false or null.
     */
    public DetectionResult() { }

    /**
     * Parameters follow the parcel field numbers, status as 2 through score as 18, not the field
     * declaration order; DetectionResultCreator passes its values in exactly this order.
     */
    public DetectionResult(
            int status,
            String name,
            String label,
            int count,
            Point[] points,
            TagInfo header,
            LabeledCount details,
            TextPair address,
            ContactInfo contact,
            ExtensionInfo extension,
            CoordinateParcelable media,
            RegionInfo region,
            ResponseBundle meta,
            BookInfo extra,
            byte[] payload,
            boolean enabled,
            double score) {
        this.status = status;
        this.name = name;
        this.payload = payload;
        this.label = label;
        this.count = count;
        this.points = points;
        this.enabled = enabled;
        this.score = score;
        this.header = header;
        this.details = details;
        this.address = address;
        this.contact = contact;
        this.extension = extension;
        this.media = media;
        this.region = region;
        this.meta = meta;
        this.extra = extra;
    }

    public static final Parcelable.Creator<DetectionResult> CREATOR = new DetectionResultCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = i_2.Z(dest,20293);
        i_2.R(dest,2,status);
        i_2.U(dest,3,name);
        i_2.U(dest,4,label);
        i_2.R(dest,5,count);
        i_2.W(dest,6,points,flags);
        // These numbers must match the cases in DetectionResultCreator, for example 7 for header
        // as TagInfo and 15 for extra as BookInfo.
        i_2.T(dest,7, header,flags);
        i_2.T(dest,8,details,flags);
        i_2.T(dest,9,address,flags);
        i_2.T(dest,10,contact,flags);
        i_2.T(dest,11,extension,flags);
        i_2.T(dest,12,media,flags);
        i_2.T(dest,13,region,flags);
        i_2.T(dest,14, meta,flags);
        i_2.T(dest,15,extra,flags);
        i_2.O(dest,16, payload);
        i_2.M(dest,17,enabled);
        i_2.P(dest,18,score);
        i_2.d0(dest,start);
    }
}
