package com.evtabex.brisatro.models;

import com.google.gson.annotations.SerializedName;

/**
 * What every server answer carries beside its data: the status code, "success" or "error", and a
 * message.
 */
public class Response
{
    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    @SerializedName("status_code")
    private int code;

    private String status;

    private String message;
}
