/*
 * Request model that places one Body under the reset_password key. The Body carries a new
 * password, a reset code and a Profile. Gson builds the nested JSON from the outer field's key and
 * the Body's own field keys.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 *
 *
 * Wraps the new password, the reset code and a Profile under "reset_password".
 *
 *
 * {
 * "reset_password": {
 * "password": "<password>",
 * "reset_code": "<reset_code>"
 * }
 * }
 */

public final class UpdateForgottenPasswordWrapper
{
    public UpdateForgottenPasswordWrapper(){}

    public Body getBody() { return body; }

    public void setBody(Body body) { this.body = body; }

    @SerializedName("reset_password")
    private Body body;

    public final class Body
    {

        public String getPassword() {
            return password;
        }

        public Profile getProfile() {
            return profile;
        }

        public String getResetToken() {
            return resetToken;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setProfile(Profile profile) {
            this.profile = profile;
        }

        public void setResetToken(String resetToken) {
            this.resetToken = resetToken;
        }


        @Expose
        String password;
        /**
         * The Java name resetToken differs from the wire key reset_code; code that reads the JSON
         * must use reset_code.
         */
        @SerializedName("reset_code")
        String resetToken;
        @SerializedName("profile")
        Profile profile;



        /**
         * Calls profile.toString() directly, so setProfile must have received a non-null Profile
         * before this runs. The profile part reuses Profile.toString and its password masking.
         */
        @Override
        public String toString() {
            return "Body: {" +
                    "   password: \"" + password + "\"," +
                    "   reset_code: \"" + resetToken + "\"" +
                    "   profile: \"" + profile.toString() + "\"" +
                    "}";
        }


    } // |-> End Body class.



} // |-> End UpdateForgottenPasswordWrapper class.
