/*
 * Nests one Profile under the password_reset key, so Gson reads and writes the profile's fields as
 * that key's nested object.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

public final class ResetPasswordWrapper
{

    // Constructors
    public ResetPasswordWrapper() {}


    public Profile getPasswordReset() { return passwordReset; }

    public void setPasswordReset(Profile passwordReset) { this.passwordReset = passwordReset; }

    // Fields
    @SerializedName("password_reset")
    private Profile passwordReset;


}
