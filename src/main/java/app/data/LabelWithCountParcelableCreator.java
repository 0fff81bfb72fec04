/*
 * Rebuilds a LabeledValue from a parcel by reading field headers up to the end position found by
 * header validation. Fields 1 and 2 give the description and event strings, and field 3 gives the
 * count.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelWithCountParcelableCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    int stop = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // Stays 0 if field 3 never appears, just as the strings stay null when their fields are
    // absent.
    int count = 0;
    String description = null;
    String event = null;
    while (parcel.dataPosition() < stop) {
      int header = parcel.readInt();
      // Only the header's low 16 bits pick the case; any other number falls through to
      // skipUnknownField, and a repeated number overwrites the earlier value.
      switch ((char) header) {
        case 1:
          description = safeparcel.SafeParcelReader.createString(parcel, header);
          break;

        case 2:
          event = safeparcel.SafeParcelReader.createString(parcel, header);
          break;

        case 3:
          count = safeparcel.SafeParcelReader.readInt(parcel, header);
          break;

        default:
          safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    safeparcel.SafeParcelReader.ensureAtEnd(parcel, stop);
    return new LabeledValue(description, event, count);
  }

  @Override
  public Object[] newArray(int size) {
    return new LabeledValue[size];
  }
}
