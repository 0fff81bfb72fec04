package com.evtabex.brisatro.contracts.password;

import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.models.ResetPasswordData;

/**
 * Told the outcome of a password change, a reset request or a new password from a reset link.
 * Each screen takes the calls of its own flow; the others do nothing.
 */
public interface ResetPasswordView extends RequestCallback {

    // Change password
    default void onResetSubmit(ResetPasswordData data) {
    }

    default void onResetComplete(ResetPasswordData data) {
    }

    default void onResetResult(ResetPasswordData data) {
    }

    default void onResetFailure(ResetPasswordData data) {
    }

    // Reset request (forgot password)
    default void onResetPasswordRequested(ResetPasswordData data) {
    }

    default void onResetPasswordFinished(ResetPasswordData data) {
    }

    default void onResetPasswordResult(ResetPasswordData data) {
    }

    default void onResetPasswordError(ResetPasswordData data) {
    }

    // New password from a reset link
    default void onResetPasswordSubmit(ResetPasswordData data) {
    }

    default void onResetPasswordComplete(ResetPasswordData data) {
    }

    default void onResetPasswordSuccess(ResetPasswordData data) {
    }

    default void onResetPasswordFailure(ResetPasswordData data) {
    }
}
