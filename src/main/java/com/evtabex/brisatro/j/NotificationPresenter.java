package com.evtabex.brisatro.j;

/** The same notifications call as com.evtabex.brisatro.presenters.NotificationPresenter, under the name its callers import. */
public final class NotificationPresenter extends com.evtabex.brisatro.presenters.NotificationPresenter {

    public NotificationPresenter(com.evtabex.brisatro.k.c.NotificationCallback callback) {
        super(callback);
    }
}
