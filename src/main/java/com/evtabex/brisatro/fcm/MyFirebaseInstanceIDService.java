/*
 * Whenever Firebase reports a refreshed instance-ID token, fetches the current token and saves it
 * in shared preferences under the key "fcm_notification_token".
 */
package com.evtabex.brisatro.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.evtabex.brisatro.preferences.SharedPrefs;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String logTag = MyFirebaseInstanceIDService.class.getSimpleName();


    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        SharedPrefs.putString("fcm_notification_token", refreshedToken);
    }


}
