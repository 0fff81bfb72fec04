/*
 * Flow steps for package tracking, applying, registering and removing devices, each a ScreenType.
 */
package api;

public enum FlowStep implements ScreenType {
    PACKAGE_TRACKING,
    APPLY_XT,
    APPLY_AT,
    APPLY_SHASTA_XT,
    REGISTER_APPLY,
    REMOVE_AT,
    REMOVE_XT,
    REMOVE_SHASTA_XT
}
