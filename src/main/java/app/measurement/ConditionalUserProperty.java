/*
 * Holds an immutable, parcelable conditional user property for one app: its name and value,
 * trigger event and timeouts, expiry and timed-out event data, consent and an event id. The first
 * constructor builds it from caller values, storing an empty origin as null and clearing the
 * legacy timestamp and default event params. The second copies every argument unchanged, and
 * ConditionalUserPropertyCreator passes its decoded fields to it. writeToParcel stores each field
 * under a numbered id that the creator's switch reads back.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ConditionalUserProperty extends safeparcel.AbstractSafeParcelable {

    /**
     * Parcelable needs a static field with this name. It decodes the same field ids that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ConditionalUserPropertyCreator();
    public final String appId;
    public final String origin;
    public final String name;
    public final long creationTimestamp;
    public final String value;
    public final long triggerTimeout;
    public final long timeToLive;
    public final String triggerEventName;
    public final boolean active;
    public final boolean triggerEnabled;
    public final String expiredEventName;
    /**
     * Only the second constructor sets this. The first always stores 0, but the field is still
     * written as id 13.
     */
    @Deprecated
    public final long legacyTimestamp;
    public final long eventId;
    public final long timedOutEventTimestamp;
    public final String timedOutEventParams;
    public final boolean debugMode;
    public final boolean expired;
    public final int timedOutEventCount;
    public final String triggerEventParams;
    /**
     * Boxed so that null can mean absent. writeToParcel then leaves out field 21, and the reader
     * keeps its null default.
     */
    public final Boolean consent;
    public final long triggerEventTimestamp;
    public final String expiredEventParams;
    /**
     * Written with Parcel.writeStringList, so it must hold only strings.
     */
    public final List eventNames;
    public final String defaultEventParams;
    public final String originNames;
    public final boolean measurementEnabled;
    /**
     * Parameter order differs from the second constructor: creationTimestamp comes fourth here but
     * tenth there, and legacyTimestamp and defaultEventParams are not taken. Calls must match
     * positions carefully, because neighbouring long arguments compile even when swapped.
     */
    public ConditionalUserProperty(String appId, 
								 String origin, 
								 String name, 
								 long creationTimestamp, 
								 String value, 
								 long triggerTimeout, 
								 long timeToLive, 
								 String triggerEventName, 
								 boolean active, 
								 boolean triggerEnabled, 
								 String expiredEventName, 
								 long timedOutEventTimestamp, 
								 int timedOutEventCount, 
								 boolean debugMode, 
								 boolean expired, 
								 String triggerEventParams, 
								 Boolean consent, 
								 long triggerEventTimestamp, 
								 List eventNames, 
								 String timedOutEventParams, 
								 String expiredEventParams, 
								 String originNames, 
								 boolean measurementEnabled, 
								 long eventId) {
		common.Checks.checkNotEmpty(appId);
		this.appId = appId;
		// Both an empty and a null origin end up as null.
		this.origin = TextUtils.isEmpty(origin) ? null : origin;
		this.name = name;
		this.creationTimestamp = creationTimestamp;
		this.value = value;
		this.triggerTimeout = triggerTimeout;
		this.timeToLive = timeToLive;
		this.triggerEventName = triggerEventName;
		this.active = active;
		this.triggerEnabled = triggerEnabled;
		this.expiredEventName = expiredEventName;
		this.legacyTimestamp = 0;
		this.timedOutEventTimestamp = timedOutEventTimestamp;
		this.timedOutEventCount = timedOutEventCount;
		this.debugMode = debugMode;
		this.expired = expired;
		this.triggerEventParams = triggerEventParams;
		this.consent = consent;
		this.triggerEventTimestamp = triggerEventTimestamp;
		this.eventNames = eventNames;
		this.defaultEventParams = null;
		this.timedOutEventParams = timedOutEventParams;
		this.expiredEventParams = expiredEventParams;
		this.originNames = originNames;
		this.measurementEnabled = measurementEnabled;
		this.eventId = eventId;
	}
    /**
     * Assigns every argument as given, with no checks or normalisation, so origin may stay empty
     * here. Its order matches the call in ConditionalUserPropertyCreator.
     */
    public ConditionalUserProperty(String appId, 
								 String origin, 
								 String name, 
								 String value, 
								 long triggerTimeout, 
								 long timeToLive, 
								 String triggerEventName, 
								 boolean active, 
								 boolean triggerEnabled, 
								 long creationTimestamp, 
								 String expiredEventName, 
								 long legacyTimestamp, 
								 long timedOutEventTimestamp, 
								 int timedOutEventCount, 
								 boolean debugMode, 
								 boolean expired, 
								 String triggerEventParams, 
								 Boolean consent, 
								 long triggerEventTimestamp, 
								 ArrayList eventNames, 
								 String defaultEventParams, 
								 String timedOutEventParams, 
								 String expiredEventParams, 
								 String originNames, 
								 boolean measurementEnabled, 
								 long eventId) {
		this.appId = appId;
		this.origin = origin;
		this.name = name;
		this.creationTimestamp = creationTimestamp;
		this.value = value;
		this.triggerTimeout = triggerTimeout;
		this.timeToLive = timeToLive;
		this.triggerEventName = triggerEventName;
		this.active = active;
		this.triggerEnabled = triggerEnabled;
		this.expiredEventName = expiredEventName;
		this.legacyTimestamp = legacyTimestamp;
		this.timedOutEventTimestamp = timedOutEventTimestamp;
		this.timedOutEventCount = timedOutEventCount;
		this.debugMode = debugMode;
		this.expired = expired;
		this.triggerEventParams = triggerEventParams;
		this.consent = consent;
		this.triggerEventTimestamp = triggerEventTimestamp;
		this.eventNames = eventNames;
		this.defaultEventParams = defaultEventParams;
		this.timedOutEventParams = timedOutEventParams;
		this.expiredEventParams = expiredEventParams;
		this.originNames = originNames;
		this.measurementEnabled = measurementEnabled;
		this.eventId = eventId;
	}
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The value this first call returns is passed to the closing call once all fields are
		// written. Each id below must match a case in ConditionalUserPropertyCreator; 17 and 20
		// are not used.
		int start = androidx.collection.i_2.Z(parcel, 20293);
		androidx.collection.i_2.U(parcel, 2, this.appId);
		androidx.collection.i_2.U(parcel, 3, this.origin);
		androidx.collection.i_2.U(parcel, 4, this.name);
		androidx.collection.i_2.U(parcel, 5, this.value);
		androidx.collection.i_2.S(parcel, 6, this.triggerTimeout);
		androidx.collection.i_2.S(parcel, 7, this.timeToLive);
		androidx.collection.i_2.U(parcel, 8, this.triggerEventName);
		androidx.collection.i_2.M(parcel, 9, this.active);
		androidx.collection.i_2.M(parcel, 10, this.triggerEnabled);
		androidx.collection.i_2.S(parcel, 11, this.creationTimestamp);
		androidx.collection.i_2.U(parcel, 12, this.expiredEventName);
		androidx.collection.i_2.S(parcel, 13, this.legacyTimestamp);
		androidx.collection.i_2.S(parcel, 14, this.timedOutEventTimestamp);
		androidx.collection.i_2.R(parcel, 15, this.timedOutEventCount);
		androidx.collection.i_2.M(parcel, 16, this.debugMode);
		androidx.collection.i_2.M(parcel, 18, this.expired);
		androidx.collection.i_2.U(parcel, 19, this.triggerEventParams);
		Boolean consentValue = this.consent;
		// When consent is null nothing is written, so the reader leaves it null. 262165 works out
		// as 4 × 65536 + 21.
		if(consentValue != null) {
			// header of field 21 with a 4-byte payload
			parcel.writeInt(262165);
			parcel.writeInt(((boolean)consentValue) ? 1 : 0);
		}

		androidx.collection.i_2.S(parcel, 22, this.triggerEventTimestamp);
		List names = this.eventNames;
		// A null list writes no field 23, and the reader then keeps eventNames null. The saved
		// start position is handed to the closing call after writeStringList.
		if(names != null) {
			int listStart = androidx.collection.i_2.Z(parcel, 23);
			parcel.writeStringList(names);
			androidx.collection.i_2.d0(parcel, listStart);
		}

		androidx.collection.i_2.U(parcel, 24, this.defaultEventParams);
		androidx.collection.i_2.U(parcel, 25, this.timedOutEventParams);
		androidx.collection.i_2.U(parcel, 26, this.expiredEventParams);
		androidx.collection.i_2.U(parcel, 27, this.originNames);
		androidx.collection.i_2.M(parcel, 28, this.measurementEnabled);
		androidx.collection.i_2.S(parcel, 29, this.eventId);
		androidx.collection.i_2.d0(parcel, start);
	}
}
