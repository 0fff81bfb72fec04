/*
 * Builds a Login from stored preferences, with the password decrypted by AppUtils and the push
 * token added only when one is stored, and sends it through LoginPresenter. The presenter's
 * callback is mapped onto the two-method LoginListener. A response with data triggers success,
 * while a response without data, a login failure or a request error all become onLoginFailure.
 */
package com.evtabex.brisatro.http.retrofit;

import android.text.TextUtils;

import com.evtabex.brisatro.config.AppConfig;
import com.evtabex.brisatro.models.Login;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.presenters.LoginPresenter;
import com.evtabex.brisatro.utils.AppUtils;

/**
 * Signs in again with the stored credentials (EMAIL, PASSWORD) when the server says the session
 * has run out, keeps the new session token and profile, and tells the screen.
 */
public class LoginApi {

    /** Told whether the repeated sign-in went through. */
    public interface LoginListener {
        void onLoginSuccess();

        void onLoginFailure();
    }

    /**
     * Called on every outcome path; the submit and complete events from the presenter are dropped.
     */
    private final LoginListener listener;

    public LoginApi(LoginListener listener) {
        this.listener = listener;
    }

    public void reLogin() {
        Login login = new Login();
        login.setUsername(PreferenceStore.getString("EMAIL"));
        login.setPassword(AppUtils.decrypt(PreferenceStore.getString("PASSWORD")));
        String fcmToken = PreferenceStore.getString("fcm_notification_token");
        // An empty or missing push token leaves deviceToken unset on the request.
        if (!TextUtils.isEmpty(fcmToken)) {
            login.setDeviceToken(fcmToken);
        }
        new LoginPresenter(new com.evtabex.brisatro.interfaces.login.LoginListener() {
            @Override
            public void onLoginSuccess(LoginResponse response) {
                // A response that carries no data counts as a failure, so no null token or profile
                // is stored.
                if (response.getData() == null) {
                    listener.onLoginFailure();
                    return;
                }
                // Token and profile are stored before the listener is told, so a request sent from
                // onLoginSuccess already carries the new token in its X-Auth-Token header.
                PreferenceStore.putString("token", response.getData().getToken());
                AppConfig.setProfile(response.getData().getProfile());
                listener.onLoginSuccess();
            }

            @Override
            public void onLoginFailure(LoginResponse response) {
                listener.onLoginFailure();
            }

            @Override
            public void onRequestSubmit() {
            }

            @Override
            public void onRequestComplete() {
            }

            @Override
            public void onRequestError(Throwable error) {
                // A network or parsing error is reported the same way as a rejected login; the
                // Throwable is not passed on.
                listener.onLoginFailure();
            }
        }).login(login);
    }
}
