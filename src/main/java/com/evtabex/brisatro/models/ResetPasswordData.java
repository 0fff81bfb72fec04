package com.evtabex.brisatro.models;

/** The answer to a password change or reset: status, code and message only. */
public class ResetPasswordData extends Response
{
    public ResetPasswordData() {}
}
