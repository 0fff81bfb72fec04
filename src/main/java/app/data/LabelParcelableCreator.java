/*
 * Rebuilds a StringPair from a parcel. Header validation gives the position where the object
 * stops, and field headers are read up to it: field 1 fills label and field 2 fills description.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabelParcelableCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    int stop = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    String label = null;
    String description = null;
    while (parcel.dataPosition() < stop) {
      int header = parcel.readInt();
      // The char cast keeps the header's low 16 bits as the field number, so a header of
      // 0x00050002 selects case 2.
      switch ((char) header) {
        case 1:
          label = safeparcel.SafeParcelReader.createString(parcel, header);
          break;

        case 2:
          description = safeparcel.SafeParcelReader.createString(parcel, header);
          break;

        // Unknown numbers are skipped rather than rejected. Absent fields leave label or
        // description null, and a repeated number keeps its last value.
        default:
          safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    safeparcel.SafeParcelReader.ensureAtEnd(parcel, stop);
    return new StringPair(label, description);
  }

  @Override
  public Object[] newArray(int size) {
    return new StringPair[size];
  }
}
