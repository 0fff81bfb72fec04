/*
 * Lists the screen kinds for applying, wearing and removing each device, plus symptom logging.
 */
package api;

public enum ActionType implements ScreenType {
    APPLY_XT,
    APPLY_AT,
    APPLY_MCT,
    APPLY_SHASTA,
    LOGGING_SYMPTOMS,
    WEARING_XT,
    WEARING_AT,
    WEARING_SHASTA,
    WEARING_MCT,
    REMOVE_XT,
    REMOVE_AT,
    REMOVE_MCT,
    REMOVE_SHASTA
}
