/*
 * Adds two version-check outcomes to the request events of RequestCallback, each given the
 * VersionResponse with its status, message and version data.
 */
package com.evtabex.brisatro.interfaces.views;

import com.evtabex.brisatro.interfaces.RequestCallback;
import com.evtabex.brisatro.models.VersionResponse;

/** Told the server's minimum app versions. */
public interface VersionView extends RequestCallback {

    void onVersionReceived(VersionResponse response);

    void onVersionFailed(VersionResponse response);
}
