/*
 * Decides whether an AuthResponse's token needs replacing. isValid returns true when the token is
 * empty or when its expiry falls within validitySeconds (one hour) of the current time, and false
 * otherwise.
 */
package app.network.auth;

import android.text.TextUtils;

import app.auth.AuthResponse;

import app.time.MathUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {
    public static TokenValidator instance;

    public static final long validitySeconds = TimeUnit.HOURS.toSeconds(1);
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final MathUtils store;

    public TokenValidator(MathUtils store) {
        this.store = store;
    }

    public final boolean isValid(AuthResponse authResponse) {
        // TextUtils.isEmpty is true for both null and "", so a missing token gets the same true
        // answer as one about to expire.
        if (TextUtils.isEmpty(authResponse.token)) {
            return true;
        }

        // Both issuedAt and expiresIn are treated as seconds; for example, issuedAt 1000 and
        // expiresIn 3600 give an expiry of 4600.
        long expiresAtSeconds = authResponse.issuedAt + authResponse.expiresIn;
        // Despite its name, this variable holds the current time in seconds. With a current time
        // of 1500, adding validitySeconds makes 5100, and 4600 < 5100 yields true.
        long issuedAtSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        issuedAtSeconds += validitySeconds;

        // True when the token expires within the next hour
        return expiresAtSeconds < issuedAtSeconds;
    }
}
