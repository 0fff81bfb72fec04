/*
 * Mutable holder for the values of one log row: a serial number, a type label with its value text,
 * a checkbox state and an image resource id.
 */
package com.evtabex.brisatro.models;

/*
 * LogItem holds the data shown for a single log entry.
 */
public final class LogItem {
   /**
    * Every field is boxed and the no-argument constructor leaves all of them null, so unboxing a
    * getter result before its setter has run throws NullPointerException.
    */
   private Integer serialNumber;
    private String logType, logTypeValue;
    private Boolean checkBoxChecked;
    private Integer imageResource;

    public LogItem(){

    }

    public Boolean getCheckBoxChecked() {
        return checkBoxChecked;
    }

    public Integer getImageResource() {
        return imageResource;
    }

    public String getLogType() {
        return logType;
    }

    public String getLogTypeValue() {
        return logTypeValue;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public void setCheckBoxChecked(Boolean checkBoxChecked) {
        this.checkBoxChecked = checkBoxChecked;
    }

    public void setImageResource(Integer imageResource) {
        this.imageResource = imageResource;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public void setLogTypeValue(String logTypeValue) {
        this.logTypeValue = logTypeValue;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }
}
