/*
 * Extends RequestCallback with four notification callbacks and two profile callbacks, each given
 * the server's response object; none has a default, so implementers must supply all six.
 */
package com.evtabex.brisatro.k.c;

import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.NotificationResponse;

/** Told the patient's notifications, and the profile fetched beside them. */
public interface NotificationCallback extends RequestCallback {

    void onNotificationsDownloaded(NotificationResponse response);

    void onNotificationsUpdated(NotificationResponse response);

    void onNotificationsLoaded(NotificationResponse response);

    void onNotificationsFailed(NotificationResponse response);

    void onLoginDataDownloaded(LoginResponse response);

    void onLoginResponded(LoginResponse response);
}
