package com.evtabex.brisatro.j;

/** The same profile calls as com.evtabex.brisatro.presenters.BadgePresenter, under the name its callers import. */
public final class BadgePresenter extends com.evtabex.brisatro.presenters.BadgePresenter {

    public BadgePresenter(com.evtabex.brisatro.interfaces.RequestCallback callback) {
        super(callback);
    }
}
