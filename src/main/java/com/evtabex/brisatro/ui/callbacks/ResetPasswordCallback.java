/*
 * Receives the outcome of a password reset request. Besides RequestCallback's submitted, complete
 * and error calls, it has start, finish, result and failure methods, each taking a
 * ResetPasswordData.
 */
package com.evtabex.brisatro.ui.callbacks;

import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.models.ResetPasswordData;

/** Told the outcome of a password reset request. */
public interface ResetPasswordCallback extends RequestCallback {

    void onResetStarted(ResetPasswordData data);

    void onResetFinished(ResetPasswordData data);

    void onResetResult(ResetPasswordData data);

    void onResetFailure(ResetPasswordData data);
}
