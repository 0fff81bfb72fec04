/*
 * Lists alert screens; each constant is usable wherever a ScreenType is expected.
 */
package api;

public enum AlertType implements ScreenType {
    WEARING_XT,
    WEARING_AT,
    FLYING_XT,
    FLYING_AT,
    FELL_OFF,
    MULTIPLE_DEVICES
}
