/*
 * Parcelable holding two strings, written under field ids 2 and 3 and created from parcels through
 * TextPairCreator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.i_2;

import parcel.AbstractSafeParcelable;

public final class TextPair extends AbstractSafeParcelable {
    public final static Parcelable.Creator<TextPair> CREATOR = new TextPairCreator();
    public String first;
    public String second;

    /**
     * Leaves both strings null.
     */
    public TextPair() {
    }

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by this first call is passed to the last call after both strings, so
        // the calls must stay paired and in this order.
        int start = i_2.Z(parcel, 20293);
        i_2.U(parcel, 2, this.first);
        i_2.U(parcel, 3, this.second);
        i_2.d0(parcel, start);
    }
}
