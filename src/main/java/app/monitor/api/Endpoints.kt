package app.monitor.api

/**
 * URL of one patient's symptom logs on the service host.
 */
internal object Endpoints {
    fun symptomsUrl(id: Long): String = PatientUrls.patientUrl(id) + "/symptoms"
}
