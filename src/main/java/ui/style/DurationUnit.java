/*
 * Two time units, hours and minutes, with mixed-case constant names.
 */
package ui.style;

public enum DurationUnit {
    Hour,
    Minute;
}
