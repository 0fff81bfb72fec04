package com.evtabex.brisatro.models;

/** The data of a LoginResponse: the patient's profile and the session token. */
public class ProfileData
{
    public Profile getProfile() { return profile; }

    public void setProfile(Profile profile) { this.profile = profile; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    @Override
    public String toString() {
        return "ProfileData{" +
                "profile=" + profile +
                '}';
    }

    private Profile profile;

    private String token;
}
