package com.evtabex.brisatro.k.c;

/** The same callback as com.evtabex.brisatro.contracts.password.ResetPasswordView, under the name its callers import. */
public interface ResetPasswordView extends com.evtabex.brisatro.contracts.password.ResetPasswordView {
}
