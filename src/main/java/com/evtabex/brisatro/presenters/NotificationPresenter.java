/*
 * Sends the notifications request through Requests.send. The callback gets onNotificationsLoaded
 * with a successful non-null body, onNotificationsFailed with null on any other answer, and
 * onRequestError when no answer arrives.
 */
package com.evtabex.brisatro.presenters;

import com.evtabex.brisatro.k.c.NotificationCallback;
import com.evtabex.brisatro.models.Notification;

/** Fetches the patient's notifications. */
public class NotificationPresenter {

    private final NotificationCallback callback;

    public NotificationPresenter(NotificationCallback callback) {
        this.callback = callback;
    }

    public void fetchNotifications(Notification notification) {
        Requests.send(Requests.api().getNotifications(notification), callback, callback::onNotificationsLoaded, callback::onNotificationsFailed);
    }
}
