/*
 * Defines the diary table's name, columns and CREATE statement as constants, together with a
 * SQLiteOpenHelper that runs that statement when the file is created or its version rises. Code
 * that reads or writes rows must use these column names. An instance only keeps the SQLiteDatabase
 * it is given.
 */
package com.evtabex.brisatro.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database: the symptom diary, one row per entry (the Diary model), kept until it is
 * synced with the server. DatabaseOpenHelper creates the file's tables; an instance holds the open
 * database for the code that reads and writes them.
 */
public class DatabaseSchema {

    /**
     * Passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade once on an existing
     * file.
     */
    public static final int VERSION = 1;

    public static final String TABLE_DIARY = "diary";

    /**
     * The local row key, filled in by SQLite on insert; diary_id is a separate plain INTEGER with
     * no uniqueness rule.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_DIARY_ID = "diary_id";
    public static final String COLUMN_PATIENT_ID = "patient_id";
    public static final String COLUMN_ACTIVITY = "activity";
    public static final String COLUMN_SYMPTOM_DURATION = "symptom_duration";
    public static final String COLUMN_SYMPTOMS = "symptoms";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_SYMPTOM_DATETIME = "symptom_datetime";
    /**
     * The three flag columns are INTEGERs defaulting to 0, so an insert that omits them stores 0
     * in each.
     */
    public static final String COLUMN_IS_READ = "isRead";
    public static final String COLUMN_IS_SYNCED = "isSynced";
    public static final String COLUMN_IS_DELETED = "isDeleted";
    public static final String COLUMN_LAST_UPDATED = "lastUpdated";

    /**
     * IF NOT EXISTS lets the same statement run again without error when the table already exists.
     */
    static final String CREATE_DIARY = "CREATE TABLE IF NOT EXISTS " + TABLE_DIARY + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_DIARY_ID + " INTEGER, "
            + COLUMN_PATIENT_ID + " TEXT, "
            + COLUMN_ACTIVITY + " TEXT, "
            + COLUMN_SYMPTOM_DURATION + " INTEGER, "
            + COLUMN_SYMPTOMS + " TEXT, "
            + COLUMN_DATE + " TEXT, "
            + COLUMN_SYMPTOM_DATETIME + " TEXT, "
            + COLUMN_IS_READ + " INTEGER DEFAULT 0, "
            + COLUMN_IS_SYNCED + " INTEGER DEFAULT 0, "
            + COLUMN_IS_DELETED + " INTEGER DEFAULT 0, "
            + COLUMN_LAST_UPDATED + " TEXT)";

    /**
     * Not opened or closed here; the caller that passes it in controls its lifetime.
     */
    private final SQLiteDatabase database;

    public DatabaseSchema(SQLiteDatabase db) {
        database = db;
    }

    public static class DatabaseOpenHelper extends SQLiteOpenHelper {

        public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_DIARY);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only creates the table when it is absent: an existing diary table keeps its columns
            // as they are, because IF NOT EXISTS skips the statement entirely.
            db.execSQL(CREATE_DIARY);
        }
    }
}
