/*
 * Mutable holder that pairs a patient id with a Profile and an update token; the id can be given
 * as a Long or as decimal text.
 */
package com.evtabex.brisatro.models;

public final class PasswordChange
{


    // Default constructor
    public PasswordChange(){}


    // -- Setters --


    public void setPatientId(Long patientId) { this.patientId = patientId; }
    /**
     * Text goes through Long.valueOf: "42" stores 42L and null stores null, while empty or
     * non-numeric text throws NumberFormatException and leaves the previous id in place.
     */
    public void setPatientId(String patientId) { this.patientId = patientId == null ? null : Long.valueOf(patientId); }

    public void setProfile(Profile profile) { this.profile = profile; }

    public void setUpdateToken(String updateToken) { this.updateToken = updateToken; }


    // -- Getters --


    public Long getPatientId() { return patientId; }

    public Profile getProfile() { return  profile; }

    public String getUpdateToken() { return updateToken; }


    // -- Fields --
    private Long patientId;
    private Profile profile;
    private String updateToken = null;

} // |-> End PasswordChange class.
