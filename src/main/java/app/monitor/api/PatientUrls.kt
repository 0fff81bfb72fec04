package app.monitor.api

/**
 * URL of one patient's resource on the service host.
 */
internal object PatientUrls {
    fun patientUrl(id: Long): String = "https://${ApiClient.host}/v3/patients/$id"
}
