/*
 * Symptom callback that ignores its argument, for callers needing no reaction.
 */
package app.symptoms2

val NoOpSymptomHandler: (Symptoms) -> Unit = {}
