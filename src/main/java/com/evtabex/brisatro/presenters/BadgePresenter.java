package com.evtabex.brisatro.presenters;

import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.k.c.NotificationCallback;
import com.evtabex.brisatro.listeners.api.EmailUpdateCallback;
import com.evtabex.brisatro.listeners.api.VerificationCallback;
import com.evtabex.brisatro.models.PasswordChange;

/**
 * The profile calls: fetch the signed-in patient's profile, and update fields of it (email, patch
 * start date). Each answer carries the profile as the server now holds it.
 */
public class BadgePresenter {

    private final RequestCallback callback;

    public BadgePresenter(RequestCallback callback) {
        this.callback = callback;
    }

    public void fetch(Object unused) {
        if (callback instanceof NotificationCallback) {
            NotificationCallback listener = (NotificationCallback) callback;
            Requests.send(Requests.api().getProfile(), callback, listener::onLoginResponded, listener::onLoginResponded);
        } else {
            Requests.send(Requests.api().getProfile(), callback, callback::onLoginSuccess, callback::onLoginFailure);
        }
    }

    public void submit(PasswordChange profileChange) {
        EmailUpdateCallback listener = (EmailUpdateCallback) callback;
        Requests.send(Requests.api().updateProfile(profileChange), callback, listener::onEmailUpdateResult, listener::onEmailUpdateFailure);
    }

    /** A patch screen (VerificationCallback) is told the answer as an update of its patch. */
    public void updateProfile(PasswordChange profileChange) {
        if (callback instanceof VerificationCallback) {
            VerificationCallback listener = (VerificationCallback) callback;
            Requests.send(Requests.api().updateProfile(profileChange), callback, listener::onUpdateSuccess, listener::onUpdateError);
            return;
        }
        Requests.send(Requests.api().updateProfile(profileChange), callback, callback::onLoginSuccess, callback::onLoginFailure);
    }
}
