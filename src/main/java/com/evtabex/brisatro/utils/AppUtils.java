/*
 * Static helpers for the screens, with no state of their own. The connectivity checks all go
 * through isNetworkAvailable, the message helpers end in a Toast or an AlertDialog, and the
 * toolbar icon getters all resolve one appcompat back arrow. encrypt and decrypt share one AES key
 * that passwordKey creates in the Android keystore on first use, so decrypt can only read text
 * that encrypt sealed with that key. The date helpers convert between the server's yyyy-MM-dd form
 * and the shown MM/dd/yyyy form. clearSession removes session entries from PreferenceStore.
 */
package com.evtabex.brisatro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.preferences.PreferenceStore;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/** Helpers the screens share: network state, messages, keyboard, toolbar icons, dates, session. */
public class AppUtils {

    /**
     * The simple class name, "AppUtils", used as the tag of the encrypt and decrypt error logs.
     */
    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * The alias passwordKey looks up and creates the key under; a different alias means a new key,
     * and text sealed under the old one no longer decrypts.
     */
    private static final String KEY_ALIAS = "brisatro_password_key";

    /**
     * Each parse and format builds a new SimpleDateFormat from these patterns in Locale.US, so
     * digits and the AM/PM marker stay in English whatever the device locale is.
     */
    private static final String DISPLAY_DATE = "MM/dd/yyyy";

    private static final String SERVER_DATE = "yyyy-MM-dd";

    /** Lets through letters, digits, spaces and punctuation; drops emoji and other symbols. */
    public static final InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        // Android passes the typed or pasted span source[start, end); returning null keeps it as
        // typed, returning text replaces it. For "hi😀" both UTF-16 halves of the emoji are
        // SURROGATE chars and are skipped, so "hi" goes in; for plain "hi" changed stays false and
        // null is returned.
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        return changed ? kept.toString() : null;
    };

    // -- Network --

    public static boolean isNetworkAvailable(Context context) {
        // Without a context there is nothing to ask, so a null context counts as offline.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network; that and a network
        // that is not yet connected both give false.
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * isOnline, isConnected and isVideoAvailable all give the same answer as isNetworkAvailable.
     */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isVideoAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    // -- Messages --

    public static void showMessage(Context context, String message) {
        // A null context is skipped without a message.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows no_network_message as a toast; showNoInternet shows the same text as an alert.
     */
    public static void showNoNetworkMessage(Context context) {
        if (context != null) {
            showMessage(context, context.getString(R.string.no_network_message));
        }
    }

    public static void showAlert(Activity activity, String message) {
        showAlert(activity, message, null);
    }

    public static void showAlert(Activity activity, String message, String title) {
        // A finishing activity is skipped so no dialog is attached to a window that is going away.
        // A null title leaves the dialog without one, and OK only closes it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showErrorDialog(Activity activity, String message) {
        showAlert(activity, message);
    }

    public static void showNoInternet(Activity activity) {
        if (activity != null) {
            showAlert(activity, activity.getString(R.string.no_network_message));
        }
    }

    public static void showNoInternetDialog(Activity activity) {
        showNoInternet(activity);
    }

    public static void showVideoUnavailable(Activity activity) {
        if (activity != null) {
            showMessage(activity, activity.getString(R.string.video_unavailable_message));
        }
    }

    // -- Keyboard --

    public static void hideKeyboard(View view) {
        // A null view does nothing.
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    // -- Toolbar icons --

    public static int getUpArrowResId(Context context) {
        // The context is not read, so every caller, and the four getters below, get the same
        // appcompat back arrow.
        return R.drawable.abc_ic_ab_back_material;
    }

    public static Drawable getUpIndicator(Context context) {
        return ContextCompat.getDrawable(context, getUpArrowResId(context));
    }

    public static Drawable getHomeIndicator(Context context) {
        return getUpIndicator(context);
    }

    public static Drawable getNavigationIcon(Context context) {
        return getUpIndicator(context);
    }

    public static Drawable getBackIcon(Context context) {
        return getUpIndicator(context);
    }

    // -- Conversions --

    public static float dpToPx(float dp, Context context) {
        // Example: 16 dp at a density of 2.0 gives 32.0 px; the float is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isValidEmail(String email) {
        // A null or empty string is false before the pattern runs; any other string must match
        // Patterns.EMAIL_ADDRESS as a whole.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** AES-GCM with a key kept in the Android keystore; the result is Base64 of IV then cipher text. */
    public static String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            // No IV is passed, so the provider picks one for each call, and the same text seals
            // differently each time. Any failure is logged, and the result is null.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // out is the IV followed by the cipher text with its GCM tag; decrypt splits it at
            // byte 12.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.logError(TAG, "encrypt", e);
            return null;
        }
    }

    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            // The first 12 bytes are read as the IV, with a 128-bit tag. Example: 44 Base64 chars
            // decode to 33 bytes, which are 12 of IV and 21 of cipher text with tag, giving 5
            // bytes of text. Bad Base64, another key or altered bytes throw, so the result is
            // null.
            byte[] in = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.logError(TAG, "decrypt", e);
            return null;
        }
    }

    /**
     * load(null) must run before the keystore is read. An existing key under the alias is reused;
     * otherwise a new AES key is generated for GCM without padding, for both encrypt and decrypt.
     * Exceptions go to the caller.
     */
    private static SecretKey passwordKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    // -- Dates --

    /** The date as the screens show it, e.g. 04/22/2013. */
    public static String formatDate(long millis) {
        // Formats in the device's default time zone: 0 millis gives 01/01/1970 in UTC but
        // 12/31/1969 west of it.
        return new SimpleDateFormat(DISPLAY_DATE, Locale.US).format(new Date(millis));
    }

    /** A server date-time (yyyy-MM-dd HH:mm:ss) as the screens show it; unreadable text is shown as sent. */
    public static String formatDateTime(String serverDateTime) {
        try {
            // Example: "2013-04-22 17:39:15" becomes "04/22/2013 05:39 PM". A null input throws
            // NullPointerException, which is caught, so null comes back.
            Date date = DateFormats.dateTimeFormat.parse(serverDateTime);
            return new SimpleDateFormat(DISPLAY_DATE + " hh:mm a", Locale.US).format(date);
        } catch (ParseException | NullPointerException e) {
            return serverDateTime;
        }
    }

    /** A server date (yyyy-MM-dd), or null when there is none or it cannot be read. */
    public static Date parseDate(String serverDate) {
        if (serverDate == null) {
            return null;
        }
        try {
            // Parsing reads from the start and ignores trailing text, so "2013-04-22 17:39:15"
            // also gives midnight on 22 April 2013.
            return new SimpleDateFormat(SERVER_DATE, Locale.US).parse(serverDate);
        } catch (ParseException e) {
            return null;
        }
    }

    /** A shown date (MM/dd/yyyy) as the server's yyyy-MM-dd. */
    public static String toServerDate(String displayDate) {
        try {
            // Example: "04/22/2013" becomes "2013-04-22"; text that cannot be read is returned
            // unchanged.
            Date date = new SimpleDateFormat(DISPLAY_DATE, Locale.US).parse(displayDate);
            return new SimpleDateFormat(SERVER_DATE, Locale.US).format(date);
        } catch (ParseException e) {
            return displayDate;
        }
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    // -- App --

    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for the basic fields only; a package that cannot be found gives null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getString(context.getApplicationInfo().labelRes);
    }

    public static void openContact(Activity activity, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user places the call.
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(dial);
    }

    // -- Session --

    /** Forgets the signed-in user: the session flags and the user's registered keys. */
    public static void clearSession(Context context) {
        // Four fixed keys go first, then each key PreferenceStore.getRegisteredKeys lists; the
        // context is not read.
        PreferenceStore.remove("token");
        PreferenceStore.remove("is_user_logged_in");
        PreferenceStore.remove("passcode_verified");
        PreferenceStore.remove("verified");
        for (String key : PreferenceStore.getRegisteredKeys()) {
            PreferenceStore.remove(key);
        }
    }

    public static void signOut(Activity activity) {
        // Only clears the session; no screen is changed here.
        clearSession(activity);
    }
}
