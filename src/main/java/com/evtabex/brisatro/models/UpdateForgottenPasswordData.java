/*
 * Response subclass whose data key holds a Body, and that Body holds one Profile under the key
 * profile.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * {
 * "data": {
 *   "profile": { ... }
 * }
 * }
 */

public final class UpdateForgottenPasswordData extends Response
{
    public UpdateForgottenPasswordData(){}

    public Body getData() {
        return data;
    }

    public void setData(Body data) {
        this.data = data;
    }


    @SerializedName("data")
    private Body data;

    public final class Body
    {
        public Body(){}

        public Profile getProfile() {
            return profile;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }

        @Expose
        Profile profile;





    } // |-> End Body class.
}
