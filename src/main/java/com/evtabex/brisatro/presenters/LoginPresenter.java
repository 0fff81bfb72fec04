package com.evtabex.brisatro.presenters;

import com.evtabex.brisatro.interfaces.login.LoginListener;
import com.evtabex.brisatro.models.Login;

/** Signs in with an email and password; the answer carries the profile and session token. */
public class LoginPresenter {

    private final LoginListener listener;

    public LoginPresenter(LoginListener listener) {
        this.listener = listener;
    }

    public void login(Login login) {
        Requests.send(Requests.api().login(login), listener, listener::onLoginSuccess, listener::onLoginFailure);
    }
}
