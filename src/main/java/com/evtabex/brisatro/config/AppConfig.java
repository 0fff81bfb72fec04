/*
 * Holds one Profile in a static field shared by all callers. setProfile replaces it and writes it
 * through to PreferenceStore, and saveProfile simply calls setProfile. load replaces the field
 * from the stored JSON, and the getters read the field with fallbacks for null.
 */
package com.evtabex.brisatro.config;

import com.evtabex.brisatro.models.MonitorType;
import com.evtabex.brisatro.models.Profile;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.google.gson.Gson;

/**
 * The signed-in patient's profile as the server last sent it. setProfile keeps it in the store (as
 * JSON under PROFILE) and writes the fields other screens read as plain keys; load reads it back
 * at process start.
 */
public class AppConfig {

    private static final String PROFILE_KEY = "PROFILE";

    /**
     * Null until load or setProfile runs, and after load finds no stored JSON; every getter below
     * checks for that.
     */
    private static Profile profile;

    public static void load() {
        String json = PreferenceStore.getString(PROFILE_KEY);
        // A missing key leaves the profile null; load does not rebuild it from the separate keys
        // that setProfile writes.
        profile = json == null ? null : new Gson().fromJson(json, Profile.class);
    }

    public static void setProfile(Profile newProfile) {
        profile = newProfile;
        // A null profile clears only the field: the stored JSON and keys keep the last profile, so
        // a later load brings it back.
        if (newProfile == null) {
            return;
        }
        PreferenceStore.putString(PROFILE_KEY, new Gson().toJson(newProfile));
        // When the id is null, PATIENT_ID is not written, so any id stored earlier stays in place.
        if (newProfile.getPatientId() != null) {
            PreferenceStore.putLong("PATIENT_ID", newProfile.getPatientId());
        }
        PreferenceStore.putString("USERNAME", newProfile.getUsername());
        PreferenceStore.putString("FIRST_NAME", newProfile.getFirstName());
        PreferenceStore.putString("LAST_NAME", newProfile.getLastName());
        PreferenceStore.putString("DOB", newProfile.getDob());
        PreferenceStore.putString("SERIAL_NUMBER", newProfile.getSerialNumber());
        // Boolean.TRUE.equals turns a null flag into false instead of failing on unboxing.
        PreferenceStore.putBoolean("TRANSMISSION", Boolean.TRUE.equals(newProfile.getTransmissions()));
        PreferenceStore.putBoolean("JOURNAL_READ_ONLY", Boolean.TRUE.equals(newProfile.getJournalReadOnly()));
    }

    public static void saveProfile(Profile newProfile) {
        setProfile(newProfile);
    }

    public static Profile getProfile() {
        return profile;
    }

    public static String getUsername() {
        return profile == null ? null : profile.getUsername();
    }

    public static MonitorType getDeviceType() {
        // A missing profile and a missing monitor type both give MonitorType.NONE, so this never
        // returns null.
        return profile == null || profile.getMonitorType() == null ? MonitorType.NONE : profile.getMonitorType();
    }

    public static String getPatientStartDate() {
        return profile == null ? null : profile.getPatientStartDate();
    }

    /**
     * Although the return type is the boxed Boolean, the value is never null: no profile or a null
     * consent gives false.
     */
    public static Boolean isUserResearchOptedIn() {
        return profile != null && Boolean.TRUE.equals(profile.getResearchConsent());
    }
}
