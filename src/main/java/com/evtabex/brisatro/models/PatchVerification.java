package com.evtabex.brisatro.models;

import com.google.gson.annotations.Expose;

/**
 {
 "status_code": "200",
 "status": "success",
 "data": {
 "valid": "true",
 "monitor_type": {
 "event_button": "true",
 "gap_close": "true",
 "low_pass": "true",
 "sampling_rate": "1"
 }
 }
 }
 *
 @see Response
 @see PatchValidator
 */
public final class PatchVerification extends Response
{

    /**
     * Gson fills the payload from the JSON key data; the accessors call it the patch validator.
     */
    public PatchVerification() {}


    // -- Getters --

    public PatchValidator getPatchValidator() { return data; }


    // -- Setter --

    public void setPatchValidator(PatchValidator patchValidator) { this.data = patchValidator; }


    // --Fields--
    @Expose
    private PatchValidator data;




} // |-> End PatchVerification class.
