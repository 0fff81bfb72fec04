/*
 * Nests one Profile under the forgot_password key, so Gson reads and writes the profile's fields
 * as that key's object; the accessors call it passwordReset.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

public final class ForgotPasswordWrapper
{

    // Constructors
    public ForgotPasswordWrapper() {}


    public Profile getPasswordReset() { return passwordReset; }

    public void setPasswordReset(Profile passwordReset) { this.passwordReset = passwordReset; }

    // Fields
    @SerializedName("forgot_password")
    private Profile passwordReset;


}
