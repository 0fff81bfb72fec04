/*
 * Holds a serial number and a patient id; the id setter also accepts decimal text.
 */
package com.evtabex.brisatro.models;

public final class Patch
{

    public Patch() {}

    // Getters
    public Long getPatientId() { return patientId; }

    public String getSerialNumber() {
        return serialNumber;
    }


    // Setters

    public void setPatientId(Long patientId) { this.patientId = patientId; }
    /**
     * null stays null; other text is parsed by Long.valueOf, so "7" becomes 7L and non-numeric
     * text throws NumberFormatException.
     */
    public void setPatientId(String patientId) { this.patientId = patientId == null ? null : Long.valueOf(patientId); }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }


    // Fields
    private String serialNumber;
    private Long patientId;

}
