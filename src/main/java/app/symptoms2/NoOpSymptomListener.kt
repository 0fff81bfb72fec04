/*
 * Symptom listener that discards each call, leaving clicks without effect.
 */
package app.symptoms2

val NoOpSymptomListener: (Symptoms) -> Unit = {}
