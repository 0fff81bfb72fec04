/*
 * Bootstraps process-wide services when the app process starts, through an Application subclass.
 * The preference store is set up and given its key list before anything else reads it. The order
 * matters because crash reporting reads the stored serial number and a splash flag is written
 * later in the same pass. onCreate then builds the API client, opens the writable SQLite database,
 * starts the session, gets analytics, registers the notification channel, and loads environment
 * and config. Getters let other code reach the database and analytics instances made here.
 */
package com.evtabex.brisatro;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.core.AppConfig;
import com.evtabex.brisatro.core.AppSession;
import com.evtabex.brisatro.database.DatabaseSchema;
import com.evtabex.brisatro.http.retrofit.BrisaTroApi;
import com.evtabex.brisatro.http.retrofit.BrisaTroRetrofit;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.receivers.NetworkStateReceiver;
import com.evtabex.brisatro.utils.EnvironmentUtils;

public class BrisaTro extends Application {
    /**
     * Static handle to this Application, assigned in onCreate after the preference store is set
     * up; it stays null until then.
     */
    public static Context appContext;

    private void initHooks() {
    }

    // Mobile API
    private BrisaTroApi api;

    //local database
    private SQLiteDatabase database;

    /**
     * Returns the database opened by initDatabase during onCreate, or null if called before
     * onCreate has run.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }

    private FirebaseAnalytics analytics;

    public FirebaseAnalytics getAnalytics() {
        return analytics;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext lets classes from secondary dex files load
        // before onCreate runs any code that needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //bootstrap preference store
        PreferenceStore.init(this);

        // Init preferences with keys to replace/store
        PreferenceStore.registerKeys(
                "PATIENT_ID",
                "EMAIL",
                "USERNAME",
                "PASSWORD",
                "PASSCODE",
                "FIRST_NAME",
                "LAST_NAME",
                "DOB",
                "SERIAL_NUMBER"

        );

        BrisaTro.appContext = this;

        initApi();
        initDatabase();
        initAppComponents();
        initHooks();
        initAnalytics();
        initCrashReporting();
        createNotificationChannel();
        EnvironmentUtils.setup();
        AppConfig.load();
        // Written on every process start, so the splash flag is set again each time the app is
        // launched fresh.
        PreferenceStore.putBoolean("splash_screen_required", true);

        // On API 24 and above, CONNECTIVITY_ACTION is no longer delivered to receivers declared in
        // the manifest, so the receiver is registered at runtime on this Application instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkStateReceiver nsr = new NetworkStateReceiver();
            registerReceiver(nsr, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private void initAnalytics() {
        analytics = FirebaseAnalytics.getInstance(this);
    }

    private void initAppComponents() {
        //init the app session
        AppSession.init(this);
    }

    private void initApi() {
        // The null check keeps one API instance if this method is called more than once.
        if (api == null) {
            api = new BrisaTroRetrofit().getBrisaTroApi();
        }
    }

    private void initDatabase() {
        DatabaseSchema.DatabaseOpenHelper databaseHelper = new DatabaseSchema.DatabaseOpenHelper(this, "com.example.cardio.android-1.6.1", null);
        // getWritableDatabase opens or creates the file through the helper, and throws if the
        // database cannot be opened for writing.
        database = databaseHelper.getWritableDatabase();

        // The schema object is built around the open database and not kept; only its constructor's
        // work is used.
        new DatabaseSchema(database);
    }

    private void initCrashReporting() {

        // Reads the serial number saved in preferences, which is why PreferenceStore.init must run
        // before this method.
        String serialNumber = PreferenceStore.getString("SERIAL_NUMBER");
        // Null where no Firebase app is configured (no google-services values), as under Robolectric.
        FirebaseCrashlytics crashlytics = config.AppConfig.INSTANCE.getCurrent();
        if (crashlytics != null) {
            crashlytics.setUserId(serialNumber);
        }
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id comes from the notification_channel_id string and the description
            // from notification_channel_name.
            CharSequence name = getString(R.string.notification_channel_id);
            String description = getString(R.string.notification_channel_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(name.toString(), description, importance);

            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.createNotificationChannel(channel);

        }
    }
}
