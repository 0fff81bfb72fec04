/*
 * Contract for objects that report their current status as a Symptom.
 */
package api;

public interface Stateful {
    Symptom getStatus();
}
