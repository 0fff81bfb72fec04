/*
 * Holds one Profile as the only member of a JSON object, so Gson reads and writes the profile's
 * fields nested one level down under the annotated key instead of at the top level.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordWrapper
{



    /****************************************************************
     * A ChangePasswordWrapper wraps a Profile object under "password_change".
     */


    public ChangePasswordWrapper() {}
    @SerializedName("password_change")
    private Profile passwordChange;

    public Profile getPasswordChange() { return passwordChange; }

    public void setPasswordChange(Profile passwordChange) { this.passwordChange = passwordChange; }

}
