/*
 * Tells button-press events apart from symptom-log events; carries no data.
 */
package api;

public enum EventType {
    BUTTON_PRESS,
    SYMPTOM_LOG
}
