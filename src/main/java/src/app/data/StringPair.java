/*
 * Immutable pair of strings written to an Android Parcel with first as field 1 and second as field
 * 2; the LabelParcelableCreator in CREATOR rebuilds instances.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.i_2;

import safeparcel.AbstractSafeParcelable;

public final class StringPair extends AbstractSafeParcelable {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static final Parcelable.Creator<StringPair> CREATOR = new LabelParcelableCreator();

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = i_2.Z(dest,20293);
        i_2.U(dest,1,first);
        i_2.U(dest,2,second);
        i_2.d0(dest,start);
    }
}
