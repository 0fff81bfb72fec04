package com.evtabex.brisatro.presenters;

import com.evtabex.brisatro.contracts.password.ResetPasswordView;
import com.evtabex.brisatro.models.PasswordChange;

/**
 * The password calls: change (old and new password of the signed-in patient), a reset request
 * (forgot password: the email gets a link), and a new password set from that link's token.
 */
public class PasswordChangePresenter {

    private final ResetPasswordView view;

    public PasswordChangePresenter(ResetPasswordView view) {
        this.view = view;
    }

    public void submit(PasswordChange passwordChange) {
        Requests.send(Requests.api().changePassword(passwordChange), view, view::onResetResult, view::onResetFailure);
    }

    public void resetPassword(PasswordChange passwordChange) {
        Requests.send(Requests.api().forgotPassword(passwordChange), view, view::onResetPasswordResult, view::onResetPasswordError);
    }

    public void changePassword(PasswordChange passwordChange) {
        Requests.send(Requests.api().resetPassword(passwordChange), view, view::onResetPasswordSuccess, view::onResetPasswordFailure);
    }
}
