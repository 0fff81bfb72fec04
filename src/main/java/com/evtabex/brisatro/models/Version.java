/*
 * Holds an operating system label, a minimum required version string, a minimum notified version
 * string and a system name. The version strings are kept as plain text and are not compared in
 * this class. systemName starts as "android" and keeps that value unless setSystemName replaces
 * it, including when Gson builds the object through the no-argument constructor from JSON that
 * lacks that key.
 */
package com.evtabex.brisatro.models;

/**
 * Minimum required and notified app versions for an operating system.
 */
public final class Version
{

    private final static String TAG = "Version";


    // Constructor
    public Version(){}

    //Getter
    public String getMinimumNotifiedVersion() {
        return minimumNotifiedVersion;
    }

    public String getMinimumRequiredVersion() {
        return minimumRequiredVersion;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getSystemName() {
        return systemName;
    }




    // Setters

    public void setMinimumNotifiedVersion(String minimumNotifiedVersion) {
        this.minimumNotifiedVersion = minimumNotifiedVersion;
    }

    public void setMinimumRequiredVersion(String minimumRequiredVersion) {
        this.minimumRequiredVersion = minimumRequiredVersion;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }



    private String operatingSystem;
    private String minimumRequiredVersion;
    private String minimumNotifiedVersion;
    /**
     * The initializer runs in the no-argument constructor, which is why the "android" default
     * survives deserialization when the key is missing.
     */
    private String systemName = "android";


}
