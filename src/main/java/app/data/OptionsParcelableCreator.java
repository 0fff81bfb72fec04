/*
 * Rebuilds an OptionsParcelable from a Parcel. It reads header ints and their fields while the
 * parcel position is below k, the bound returned by o7.b_2.o. The result is six ints, a boolean
 * and a string, which go to the constructor in that order.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class OptionsParcelableCreator implements Parcelable.Creator<OptionsParcelable> {

    @Override
    public OptionsParcelable createFromParcel(Parcel parcel) {
        int k = o7.b_2.o(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        // Fields absent from the parcel keep these defaults: 0, false and null.
        boolean flag = false;
        String text = null;
        while (parcel.dataPosition() < k) {
            int firstInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header; for example, header
            // 0x00040002 selects case 2 and sets first.
            switch ((char) firstInt) {
                case 2:
                    first = o7.b_2.k(parcel, firstInt);
                    break;
                case 3:
                    second = o7.b_2.k(parcel, firstInt);
                    break;
                case 4:
                    third = o7.b_2.k(parcel, firstInt);
                    break;
                case 5:
                    fourth = o7.b_2.k(parcel, firstInt);
                    break;
                case 6:
                    fifth = o7.b_2.k(parcel, firstInt);
                    break;
                case 7:
                    sixth = o7.b_2.k(parcel, firstInt);
                    break;
                case 8:
                    flag = o7.b_2.h(parcel, firstInt);
                    break;
                case 9:
                    text = o7.b_2.d(parcel, firstInt);
                    break;
                // Headers with any other tag, including 1, are passed to o7.b_2.n with the header.
                default:
                    o7.b_2.n(parcel, firstInt);
                    break;
            }
        }
        o7.b_2.g(parcel, k);
        return new OptionsParcelable(first, second, third, fourth, fifth, sixth, flag, text);
    }

    @Override
    public OptionsParcelable[] newArray(int b) {
        // Returns an array of b null slots, as Parcelable.Creator expects.
        return new OptionsParcelable[b];
    }
}
