/*
 * Declares the suspending patient account calls: password recovery and reset, push token
 * registration, account deletion, registration, active monitor lookup and password change. Each
 * returns Object, with the typed result named by the Continuation's type parameter where one is
 * given.
 */
package app.monitor.api;

import api.ActiveMonitorResponse;
import api.ChangePasswordResponse;
import api.ForgotPasswordResponse;
import api.RegisterPatientResponse;
import api.RegisterTokenResponse;
import api.ResetPasswordResponse;
import coroutines.Continuation;

public interface PatientApi {
    Object forgotPassword(String email, Continuation<? super ForgotPasswordResponse> continuation);

    Object resetPassword(String code, String password, Continuation<? super ResetPasswordResponse> continuation);

    /**
     * patientId comes first here, followed by the auth token and then the device token.
     */
    Object registerToken(long patientId, String token, String deviceToken,
            Continuation<? super RegisterTokenResponse> continuation);

    /**
     * Takes a raw Continuation, so its result type is not fixed here; token precedes patientId,
     * the reverse of registerToken.
     */
    Object deleteAccount(String token, long patientId, Continuation continuation);

    Object registerPatient(String email, String password, String firstName, String lastName, String dateOfBirth,
            String serialNumber, Continuation<? super RegisterPatientResponse> continuation);

    Object getActiveMonitor(long patientId, String token, String serialNumber, String timeZone,
            Continuation<? super ActiveMonitorResponse> continuation);

    Object changePassword(long patientId, String token, String email, String currentPassword, String newPassword,
            Continuation<? super ChangePasswordResponse> continuation);
}
