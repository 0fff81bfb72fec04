package com.evtabex.brisatro.models;

/** The answer to a login or profile call: the profile and the session token. */
public class LoginResponse extends Response
{
    public ProfileData getData() { return data; }

    public void setData(ProfileData data) { this.data = data; }

    private ProfileData data;
}
