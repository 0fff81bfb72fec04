/*
 * Nests one Profile under the profile_update key, so Gson sends the profile's fields as that key's
 * object.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

public final class ProfileWrapper
{


    public ProfileWrapper() {}


    public Profile getProfileUpdate() { return profileUpdate; }

    public void setProfileUpdate(Profile profileUpdate) { this.profileUpdate = profileUpdate; }

    /**
     * Delegates to Profile.toString, so both passwords appear masked; a null profile prints as
     * profileUpdate=null.
     */
    @Override
    public String toString() {
        return "ProfileWrapper{" +
                "profileUpdate=" + profileUpdate +
                '}';
    }


    @SerializedName("profile_update")
    private Profile profileUpdate;

} // |-> End ProfileWrapper class.
