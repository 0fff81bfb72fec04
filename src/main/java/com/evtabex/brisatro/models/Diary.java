/*
 * Diary entry model that Gson maps to and from JSON and that Android can pass in a Parcel. Gson
 * uses the snake_case keys on diary_id, symptom_duration and symptom_datetime and the field names
 * for the rest, while posted is transient and stays out of JSON. writeToParcel and the Parcel
 * constructor handle the same eleven fields in the same order. patientId and posted are not among
 * them, so a copy rebuilt from a parcel has them at null and false.
 */
package com.evtabex.brisatro.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Diary implements Parcelable
{

    // Constructors
    public Diary() { }
    /**
     * Sets only the local id; every other field stays null and posted stays false.
     */
    public Diary(Long id) { this.id = id; }

    /**
     * Fills the eleven fields that are parcelled; patientId stays null and posted false.
     */
    public Diary(Long id, Long diaryId, String activity, Integer symptomDuration, String symptoms,
                 String date, String symptomDatetime, Integer isRead, Integer isSynced,
                 Integer isDeleted, String lastUpdated)
    {
        this.id = id;
        this.diaryId = diaryId;
        this.activity = activity;
        this.symptomDuration = symptomDuration;
        this.symptoms = symptoms;
        this.date = date;
        this.symptomDatetime = symptomDatetime;
        this.isRead = isRead;
        this.isSynced = isSynced;
        this.isDeleted = isDeleted;
        this.lastUpdated = lastUpdated;
    }


    public String getActivity() { return activity; }

    public String getDate() { return date; }

    /**
     * The read, synced and deleted flags are Integers rather than booleans and may be null, so
     * callers must not unbox them without a null check.
     */
    public Integer getDeleted() { return isDeleted; }

    public Long getDiaryId() {
        return diaryId;
    }

    public Long getId() {
        return id;
    }

    public String getLastUpdated() { return lastUpdated; }

    public String getPatientId() { return patientId; }

    public boolean getPosted() { return posted; }

    public Integer getRead() {
        return isRead;
    }

    public String getSymptomDatetime() {
        return symptomDatetime;
    }

    public Integer getSymptomDuration() {
        return symptomDuration;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public Integer getSynced() {
        return isSynced;
    }

    public void setActivity(String activity) { this.activity = activity; }

    public void setDate(String date) { this.date = date; }

    public void setDeleted(Integer deleted) { isDeleted = deleted; }

    public void setDiaryId(Long diaryId) { this.diaryId = diaryId; }

    public void setId(Long id) { this.id = id; }

    public void setLastUpdated(String lastUpdated) { this.lastUpdated = lastUpdated; }

    public void setPatientId(String patientId) { this.patientId = patientId; }

    public void setPosted(boolean posted) { this.posted = posted; }

    public void setRead(Integer read) {
        isRead = read;
    }

    public void setSymptomDatetime(String symptomDatetime) { this.symptomDatetime = symptomDatetime; }

    public void setSymptomDuration(Integer symptomDuration) { this.symptomDuration = symptomDuration; }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public void setSynced(Integer synced) { isSynced = synced; }


    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed numbers because it writes a type tag and accepts null,
        // which writeLong or writeInt could not; writeString also accepts null.
        dest.writeValue(id);
        dest.writeValue(diaryId);
        dest.writeString(activity);
        dest.writeValue(symptomDuration);
        dest.writeString(symptoms);
        dest.writeString(date);
        dest.writeString(symptomDatetime);
        dest.writeValue(isRead);
        dest.writeValue(isSynced);
        dest.writeValue(isDeleted);
        dest.writeString(lastUpdated);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, since a Parcel has no keys; moving or
     * adding a field on only one side shifts every later value onto the wrong field.
     */
    protected Diary(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.diaryId = (Long) in.readValue(Long.class.getClassLoader());
        this.activity = in.readString();
        this.symptomDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.symptoms = in.readString();
        this.date = in.readString();
        this.symptomDatetime = in.readString();
        this.isRead = (Integer) in.readValue(Boolean.class.getClassLoader());
        this.isSynced = (Integer) in.readValue(Boolean.class.getClassLoader());
        this.isDeleted = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastUpdated = in.readString();
    }


    /**
     * Android looks up this field by the name CREATOR when unparcelling a Diary, so it must stay
     * public static final under that name.
     */
    public static final Parcelable.Creator<Diary> CREATOR = new Parcelable.Creator<Diary>() {
        @Override
        public Diary createFromParcel(Parcel source) {
            return new Diary(source);
        }

        @Override
        public Diary[] newArray(int size) { return new Diary[size]; }
    };


    // To-String
    @Override
    public String toString() {
        // Lists the parcelled fields except isDeleted; patientId and posted are left out as well.
        return "Diary{" +
                "id=" + id +
                ", diaryId=" + diaryId +
                ", activity='" + activity + '\'' +
                ", symptomDuration=" + symptomDuration +
                ", symptoms='" + symptoms + '\'' +
                ", date='" + date + '\'' +
                ", symptomDatetime='" + symptomDatetime + '\'' +
                ", isRead=" + isRead +
                ", isSynced=" + isSynced +
                ", lastUpdated='" + lastUpdated + '\'' +
                '}';
    }


    // -- Fields --
    private Long id;

    @SerializedName("diary_id")
    private Long diaryId;

    private String activity;

    @SerializedName("symptom_duration")
    private Integer symptomDuration;

    private String symptoms;

    private String date;

    @SerializedName("symptom_datetime")
    private String symptomDatetime;

    private Integer isRead;

    private Integer isSynced;

    private Integer isDeleted;

    private String lastUpdated;

    /**
     * transient keeps Gson from reading or writing it, and writeToParcel skips it, so the value
     * exists only on this instance.
     */
    private transient boolean posted;

    private String patientId;

}
