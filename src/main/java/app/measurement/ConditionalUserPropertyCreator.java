/*
 * Rebuilds a ConditionalUserProperty from a parcel. It reads tagged fields up to the limit taken
 * from the object header and stores each one by its id. A field missing from the parcel keeps the
 * default set before the loop. All values then go to the copying constructor in its parameter
 * order.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ConditionalUserPropertyCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// The returned value is compared with dataPosition as the loop bound, so nothing past it
		// is read as a field.
		int end = safeparcel.SafeParcelReader.validateObjectHeader(parcel);
		long triggerTimeout = 0L;
		long timeToLive = 0L;
		long legacyTimestamp = 0L;
		long timedOutEventTimestamp = 0L;
		long triggerEventTimestamp = 0L;
		long eventId = 0L;
		boolean triggerEnabled = false;
		int timedOutEventCount = 0;
		boolean expired = false;
		boolean measurementEnabled = false;
		String appId = null;
		String origin = null;
		String name = null;
		String value = null;
		String triggerEventName = null;
		String expiredEventName = null;
		String triggerEventParams = null;
		Boolean consent = null;
		ArrayList<String> eventNames = null;
		String defaultEventParams = null;
		String originNames = null;
		// When these two are missing they decode as empty strings, while the other strings default
		// to null.
		String timedOutEventParams = "";
		String expiredEventParams = "";
		// active and debugMode default to true when missing, and creationTimestamp to -2147483648
		// (Integer.MIN_VALUE). The other numbers default to 0.
		boolean active = true;
		boolean debugMode = true;
		long creationTimestamp = -2147483648L;
		while(parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header are the field id
			switch((char) header) {
				case 2:
					appId = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 3:
					origin = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 4:
					name = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 5:
					value = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 6:
					triggerTimeout = safeparcel.SafeParcelReader.readLong(parcel, header);
					continue;
				case 7:
					timeToLive = safeparcel.SafeParcelReader.readLong(parcel, header);
					continue;
				case 8:
					triggerEventName = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 9:
					active = safeparcel.SafeParcelReader.readBoolean(parcel, header);
					continue;
				case 10:
					triggerEnabled = safeparcel.SafeParcelReader.readBoolean(parcel, header);
					continue;
				case 11:
					creationTimestamp = safeparcel.SafeParcelReader.readLong(parcel, header);
					continue;
				case 12:
					expiredEventName = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 13:
					legacyTimestamp = safeparcel.SafeParcelReader.readLong(parcel, header);
					continue;
				case 14:
					timedOutEventTimestamp = safeparcel.SafeParcelReader.readLong(parcel, header);
					continue;
				case 15:
					timedOutEventCount = safeparcel.SafeParcelReader.readInt(parcel, header);
					continue;
				case 16:
					debugMode = safeparcel.SafeParcelReader.readBoolean(parcel, header);
					continue;
				case 18:
					expired = safeparcel.SafeParcelReader.readBoolean(parcel, header);
					continue;
				case 19:
					triggerEventParams = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 21: {
					int size = safeparcel.SafeParcelReader.readSize(parcel, header);
					// A zero size maps to null. Otherwise the int that follows gives true for any
					// nonzero value.
					if(size == 0) {
						consent = null;
						continue;
					}
					safeparcel.SafeParcelReader.p(parcel, size, 4);
					consent = parcel.readInt() != 0;
					continue;
				}
				case 22:
					triggerEventTimestamp = safeparcel.SafeParcelReader.readLong(parcel, header);
					continue;
				case 23: {
					int size = safeparcel.SafeParcelReader.readSize(parcel, header);
					// The position is saved before the list is read, so the parcel can jump to
					// position + size afterwards. The next header then starts where this field's
					// payload ends, however many bytes createStringArrayList consumed.
					int position = parcel.dataPosition();
					if(size == 0) {
						eventNames = null;
						continue;
					}
					eventNames = parcel.createStringArrayList();
					parcel.setDataPosition(position + size);
					continue;
				}
				case 24:
					defaultEventParams = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 25:
					timedOutEventParams = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 26:
					expiredEventParams = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 27:
					originNames = safeparcel.SafeParcelReader.createString(parcel, header);
					continue;
				case 28:
					measurementEnabled = safeparcel.SafeParcelReader.readBoolean(parcel, header);
					continue;
				case 29:
					eventId = safeparcel.SafeParcelReader.readLong(parcel, header);
					continue;
				default:
					// Ids with no case, such as 17 and 20, go here, so the loop continues past
					// them.
					safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
					continue;
			}
		}

		safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
		// Arguments follow the 26-parameter constructor, so creationTimestamp is tenth here.
		// Swapping two long arguments would compile without error.
		return new ConditionalUserProperty(appId, origin, name, value, triggerTimeout, timeToLive, triggerEventName, active, triggerEnabled, creationTimestamp, expiredEventName, legacyTimestamp, timedOutEventTimestamp, timedOutEventCount, debugMode, expired, triggerEventParams, consent, triggerEventTimestamp, eventNames, defaultEventParams, timedOutEventParams, expiredEventParams, originNames, measurementEnabled, eventId);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ConditionalUserProperty[size];
	}


}
