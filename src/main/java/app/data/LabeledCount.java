/*
 * Parcelable pairing an int count with a string label, written under field ids 2 and 3 and created
 * from parcels through LabeledCountCreator.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.i_2;

import parcel.AbstractSafeParcelable;

public final class LabeledCount extends AbstractSafeParcelable {
    public final static Parcelable.Creator<LabeledCount> CREATOR = new LabeledCountCreator();
    public int value;
    public String label;

    /**
     * Leaves value at 0 and label null.
     */
    public LabeledCount() {
    }

    public LabeledCount(int n, String label) {
        this.value = n;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by this first call is passed to the last call after both fields, so
        // the calls must stay paired and in this order.
        int start = i_2.Z(parcel, 20293);
        i_2.R(parcel, 2, this.value);
        i_2.U(parcel, 3, this.label);
        i_2.d0(parcel, start);
    }
}
