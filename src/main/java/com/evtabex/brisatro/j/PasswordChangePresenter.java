package com.evtabex.brisatro.j;

/** The same password calls as com.evtabex.brisatro.presenters.PasswordChangePresenter, under the name its callers import. */
public final class PasswordChangePresenter extends com.evtabex.brisatro.presenters.PasswordChangePresenter {

    public PasswordChangePresenter(com.evtabex.brisatro.contracts.password.ResetPasswordView callback) {
        super(callback);
    }
}
