/*
 * Sends the version check through Requests.send. The view gets onVersionReceived with a successful
 * non-null body, onVersionFailed with null on any other answer, and onRequestError when no answer
 * arrives.
 */
package com.evtabex.brisatro.presenters;

import com.evtabex.brisatro.interfaces.views.VersionView;
import com.evtabex.brisatro.models.Version;

/** Asks the server for the minimum app versions. */
public class VersionPresenter {

    private final VersionView view;

    public VersionPresenter(VersionView view) {
        this.view = view;
    }

    public void checkVersion(Version version) {
        Requests.send(Requests.api().checkVersion(version), view, view::onVersionReceived, view::onVersionFailed);
    }
}
