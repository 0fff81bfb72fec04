/*
 * Exposes a symptom log; status defaults to returning that same log.
 */
package api

interface Stateful {
    val symptomLog: Symptom?
    val status: Symptom?
        get() = symptomLog
}
