/*
 * Gson model of a patient's profile. It is nested in the request wrappers and returned inside
 * UpdateForgottenPasswordData. Multi-word fields map to snake_case keys through @SerializedName,
 * and every field except the two password fields carries @Expose. All values are boxed types,
 * Strings or a MonitorType, so any key missing from the JSON leaves its field null. toString masks
 * both passwords.
 */
package com.evtabex.brisatro.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/****************************************************************
 * A Profile provides Patient profile details with respect to cloud.
 */




public final class Profile
{


    public Profile(){}


    // Getters

    public String getAltPhone()
    {
        return this.altPhone;
    }

    /**
     * Each Boolean getter returns null when its key was absent, so using the result directly as a
     * boolean condition throws NullPointerException.
     */
    public Boolean getDeviceReturned()
    {
        return this.deviceReturned;
    }

    public String getDob()
    {
        return this.dob;
    }

    /**
     * The duration is a boxed Integer with no unit attached here, and it is null when not sent.
     */
    public Integer getDuration()
    {
        return this.duration;
    }

    public String getFirstName()
    {
        return this.firstName;
    }

    public String getHelpContentUrl()
    {
        return this.helpContentUrl;
    }

    public Boolean getJournalReadOnly()
    {
        return this.journalReadOnly;
    }

    public String getLastName()
    {
        return this.lastName;
    }

    public MonitorType getMonitorType()
    {
        return this.monitorType;
    }

    /**
     * Returns the raw password text; only toString hides it.
     */
    public String getNewPassword()
    {
        return this.newPassword;
    }

    public String getOldPassword()
    {
        return this.oldPassword;
    }

    public Boolean getPaired()
    {
        return this.paired;
    }

    /**
     * A Long that is null until patient_id is read or setPatientId is called.
     */
    public Long getPatientId()
    {
        return this.patientId;
    }

    /**
     * The date and datetime getters return the server's text unparsed; no format is checked in
     * this class.
     */
    public String getPatientStartDate(){ return this.patientStartDate; }

    public String getPhone()
    {
        return this.phone;
    }

    public String getRegistrationDateTime()
    {
        return registrationDateTime;
    }

    public Boolean getRegistrationVerified()
    {
        return this.registrationVerified;
    }

    public Boolean getResearchConsent()
    {
        return this.researchConsent;
    }

    public String getResearchConsentDateTime()
    {
        return this.researchConsentDateTime;
    }

    public String getSerialNumber()
    {
        return this.serialNumber;
    }

    public String getStartDate()
    {
        return this.startDate;
    }

    public Boolean getTransmissions()
    {
        return this.transmissions;
    }

    public String getUsername()
    {
        return this.username;
    }

    // Setters

    public void setAltPhone(String altPhone)
    {
        this.altPhone = altPhone;
    }

    public void setDeviceReturned(Boolean deviceReturned)
    {
        this.deviceReturned = deviceReturned;
    }

    public void setDob(String dob)
    {
        this.dob = dob;
    }

    public void setDuration(Integer duration)
    {
        this.duration = duration;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setHelpContentUrl(String helpContentUrl)
    {
        this.helpContentUrl = helpContentUrl;
    }

    public void setJournalReadOnly(Boolean journalReadOnly)
    {
        this.journalReadOnly = journalReadOnly;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setMonitorType(MonitorType monitorType)
    {
        this.monitorType = monitorType;
    }

    public void setNewPassword(String newPassword)
    {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword)
    {
        this.oldPassword = oldPassword;
    }

    public void setPaired(Boolean paired)
    {
        this.paired = paired;
    }

    public void setPatientId(Long patientId)
    {
        this.patientId = patientId;
    }

    public void setPatientStartDate(String patientStartDate){ this.patientStartDate = patientStartDate;}

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setRegistrationDateTime(String registrationDateTime)
    {
        this.registrationDateTime = registrationDateTime;
    }

    public void setRegistrationVerified(Boolean registrationVerified)
    {
        this.registrationVerified = registrationVerified;
    }

    public void setResearchConsent(Boolean researchConsent)
    {
        this.researchConsent = researchConsent;
    }

    public void setResearchConsentDateTime(String researchConsentDateTime)
    {
        this.researchConsentDateTime = researchConsentDateTime;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public void setTransmissions(Boolean transmissions)
    {
        this.transmissions = transmissions;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }




    @Expose
    @SerializedName("alt_phone")
    private String altPhone;


    @Expose
    @SerializedName("device_returned")
    private Boolean deviceReturned;


    @Expose
    private String dob;


    @Expose
    private Integer duration;


    @Expose
    @SerializedName("first_name")
    private String firstName;


    @Expose
    @SerializedName("help_content_url")
    private String helpContentUrl;


    @Expose
    @SerializedName("journal_read_only")
    private Boolean journalReadOnly;


    @Expose
    @SerializedName("last_name")
    private String lastName;


    /**
     * A nested object under monitor_type that Gson builds as a MonitorType.
     */
    @Expose
    @SerializedName("monitor_type")
    private MonitorType monitorType;


    @SerializedName("new_password")
    private String newPassword;


    @SerializedName("old_password")
    private String oldPassword;


    @Expose
    private Boolean paired;


    @Expose
    @SerializedName("patient_id")
    private Long patientId;

    @Expose
    @SerializedName("patient_start_date")
    private String patientStartDate;


    @Expose
    private String phone;


    @Expose
    @SerializedName("registration_datetime")
    private String registrationDateTime;


    @Expose
    @SerializedName("registration_verified")
    private Boolean registrationVerified;


    @Expose
    @SerializedName("research_consent")
    private Boolean researchConsent;


    @Expose
    @SerializedName("research_consent_datetime")
    private String researchConsentDateTime;


    @Expose
    @SerializedName("serial_number")

    private String serialNumber;

    @Expose
    @SerializedName("start_date")

    private String startDate;

    @Expose


    private Boolean transmissions;

    @Expose

    private String username;


    // To-String
    public String toString()
    {
        // Password fields print as null when null and as '****' otherwise, so "abc" and an empty
        // string both show '****'. helpContentUrl, monitorType and registrationVerified are not
        // printed, and researchConsent is quoted even though it is a Boolean.
        return "Profile{" +
                "paired=" + paired +
                ", deviceReturned=" + deviceReturned +
                ", phone='" + phone + '\'' +
                ", journalReadOnly=" + journalReadOnly +
                ", patientStartDate='" + patientStartDate + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", firstName='" + firstName + '\'' +
                ", duration=" + duration +
                ", username='" + username + '\'' +
                ", oldPassword=" + (oldPassword == null ? "null" : "'****'") +
                ", newPassword=" + (newPassword == null ? "null" : "'****'") +
                ", transmissions=" + transmissions +
                ", dob='" + dob + '\'' +
                ", lastName='" + lastName + '\'' +
                ", patientId=" + patientId +
                ", altPhone='" + altPhone + '\'' +
                ", startDate='" + startDate + '\'' +
                ", researchConsent='" + researchConsent + '\'' +
                ", researchConsentDateTime='" + researchConsentDateTime + '\'' +
                ", registrationDateTime='" + registrationDateTime + '\'' +
                '}';
    }


} // |-> End Profile class.
