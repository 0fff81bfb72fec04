/*
 * Declares fetching and updating a profile; DefaultImpls adds an updateProfile variant that blanks
 * chosen fields through a bit mask before delegating to the given ProfileApi.
 */
package app.monitor.api;

import api.UpdateProfileResponse;
import coroutines.Continuation;

public interface ProfileApi {
    Object getProfile(String token, long patientId, Continuation continuation);

    Object updateProfile(long patientId, String token, String firstName, String lastName, String email,
            String phoneNumber, String timeZone, Boolean notificationsEnabled, String language,
            Continuation<? super UpdateProfileResponse> continuation);

    final class DefaultImpls {
        // arguments whose bit is set in the mask are passed as null
        public static Object updateProfile$default(ProfileApi profileApi, long patientId, String token,
                String firstName, String lastName, String email, String phoneNumber, String timeZone,
                Boolean notificationsEnabled, Continuation continuation, int mask) {
            // Bit 4 clears firstName, 8 lastName, 0x10 email, 0x20 phoneNumber, 0x40 timeZone and
            // 0x80 notificationsEnabled; patientId and token always pass through and language is
            // always null. For example, mask 0x14 sends null firstName and email and keeps the
            // rest.
            return profileApi.updateProfile(patientId, token, (mask & 4) != 0 ? null : firstName,
                    (mask & 8) != 0 ? null : lastName, (mask & 0x10) != 0 ? null : email,
                    (mask & 0x20) != 0 ? null : phoneNumber, (mask & 0x40) != 0 ? null : timeZone,
                    (mask & 0x80) != 0 ? null : notificationsEnabled, null, continuation);
        }
    }
}
