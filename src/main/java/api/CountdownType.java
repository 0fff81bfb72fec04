/*
 * Two countdown screen variants, both usable as ScreenType values.
 */
package api;

public enum CountdownType implements ScreenType {
    COUNTDOWN,
    COUNTDOWN_EXTENDED
}
