package com.evtabex.brisatro.interfaces.login;

import com.evtabex.brisatro.interfaces.RequestCallback;

/** Told the outcome of a login request. */
public interface LoginListener extends RequestCallback {
}
