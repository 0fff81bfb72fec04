/*
 * A plain holder for the login request body; Gson reads the private fields directly, so the
 * getters and setters play no part in the JSON.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

/** The login request: credentials and the device's push token. */
public class Login
{
    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getDeviceToken() { return deviceToken; }

    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }

    private String username;

    private String password;

    /**
     * Renamed so that the JSON key is device_token rather than the field's own name.
     */
    @SerializedName("device_token")
    private String deviceToken;
}
