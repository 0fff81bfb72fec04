package com.evtabex.brisatro.models;

/**
 *
 * A Duration data object is used to store duration information.
 * The time number represents the number of time units of duration.
 * The time unit describes what period of time the time number represents.
 * A time description describes a human readable display text to aid in User comprehension of duration representation.
 *
 */
public class Duration
{
    /**
     * All fields start null. timeNumber is boxed, so an absent count reads as null rather than
     * zero.
     */
    public Duration() {}



    public String getTimeDescription() {
        return timeDescription;
    }

    public Integer getTimeNumber() {
        return timeNumber;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeDescription(String timeDescription) {
        this.timeDescription = timeDescription;
    }

    public void setTimeNumber(Integer timeNumber) {
        this.timeNumber = timeNumber;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    // Fields
    private Integer timeNumber;
    private String timeUnit;
    /**
     * Display text only; nothing here derives it from timeNumber or timeUnit.
     */
    private String timeDescription;

}
