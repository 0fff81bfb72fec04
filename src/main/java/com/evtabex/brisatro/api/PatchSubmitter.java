package com.evtabex.brisatro.api;

/** The same patch calls as com.evtabex.brisatro.presenters.PatchSubmitter, under the name its callers import. */
public final class PatchSubmitter extends com.evtabex.brisatro.presenters.PatchSubmitter {

    public PatchSubmitter(com.evtabex.brisatro.listeners.api.VerificationCallback callback) {
        super(callback);
    }
}
