package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

/**
 *
 * A DiaryWrapper wraps a Diary object
 *
 "diary_entry": {
 "activity": "<Activity>",
 "date": "<Date>",
 "symptoms": "<Symptoms>",
 "symptom_datetime": "<Symptom Date Time>",
 "symptom_duration": "<Symptom Duration>"
 }
 */
public final class DiaryWrapper
{



    public DiaryWrapper() {}
    /**
     * Gson nests the entry under diary_entry. Diary fields left null are omitted unless
     * serializeNulls is enabled.
     */
    @SerializedName("diary_entry")
    private Diary diaryEntry;

    public Diary getDiaryEntry() { return diaryEntry; }

    public void setDiaryEntry(Diary diaryEntry) { this.diaryEntry = diaryEntry; }


}
