/*
 * Rebuilds an Entity from a SafeParcel-formatted Parcel. validateObjectHeader gives the end
 * offset, field headers are read until the position reaches it, each field id goes to its matching
 * SafeParcelReader call, and ensureAtEnd finally checks the position. Fields missing from the
 * parcel reach the Entity constructor as null.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import safeparcel.SafeParcelReader;

public final class EntityCreator implements Parcelable.Creator {
    public final Object[] newArray(int size) {
        return new Entity[size];
    }

    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        EntityHeader entityHeader = null;
        String str = null;
        String str2 = null;
        EntityItem[] items = null;
        LabelParcelable[] labels = null;
        String[] strings = null;
        EntityTag[] tags = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which pick the field; a
            // header of 0x00080003 lands in case 3.
            switch ((char) header) {
                case 1:
                    entityHeader = (EntityHeader) SafeParcelReader.createParcelable(parcel, header, EntityHeader.CREATOR);
                    break;
                case 2:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    items = SafeParcelReader.createTypedArray(parcel, header, EntityItem.CREATOR);
                    break;
                case 5:
                    labels = SafeParcelReader.createTypedArray(parcel, header, LabelParcelable.CREATOR);
                    break;
                case 6:
                    strings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    tags = SafeParcelReader.createTypedArray(parcel, header, EntityTag.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped, not rejected, so parcels carrying extra fields
                    // still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Entity(entityHeader, str, str2, items, labels, strings, tags);
    }
}
