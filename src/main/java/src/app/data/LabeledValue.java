/*
 * Immutable key, value and rank written to an Android Parcel as key under field 1, value under 2
 * and rank under 3; the LabelWithCountParcelableCreator in CREATOR rebuilds it.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.i_2;

import safeparcel.AbstractSafeParcelable;

public final class LabeledValue extends AbstractSafeParcelable {
    public final String value;
    public final String key;
    public final int rank;

    public static final Parcelable.Creator<LabeledValue> CREATOR = new LabelWithCountParcelableCreator();

    /**
     * Arguments come as key, value, rank, unlike the field declaration order.
     */
    public LabeledValue(String key, String value, int rank) {
        this.key = key;
        this.value = value;
        this.rank = rank;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = i_2.Z(dest,20293);
        i_2.U(dest,1,key);
        i_2.U(dest,2,value);
        i_2.R(dest,3,rank);
        i_2.d0(dest,start);
    }
}
