/*
 * Sends the two patch calls to one VerificationCallback through Requests.send, each call on a new
 * BrisaTroApi. verifyPatch answers with onPatchVerified or onPatchVerificationFailed, and
 * updatePatch answers with onUpdateResponse or onUpdateFailure.
 */
package com.evtabex.brisatro.presenters;

import com.evtabex.brisatro.listeners.api.VerificationCallback;
import com.evtabex.brisatro.models.Patch;

/** The patch calls: check a serial number, and save it to the patient's profile. */
public class PatchSubmitter {

    private final VerificationCallback callback;

    public PatchSubmitter(VerificationCallback callback) {
        this.callback = callback;
    }

    public void submitPatchVerification(Patch patch) {
        Requests.send(Requests.api().verifyPatch(patch), callback, callback::onPatchVerified, callback::onPatchVerificationFailed);
    }

    /**
     * A failure handler here gets null, never a body; a call that gets no answer goes to
     * onRequestError instead.
     */
    public void updatePatch(Patch patch) {
        Requests.send(Requests.api().updatePatch(patch), callback, callback::onUpdateResponse, callback::onUpdateFailure);
    }
}
