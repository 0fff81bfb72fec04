package app.monitor.api

import httpclient.ApiClient

import api.GetMonitorsResponse
import api.ValidateMonitorResponse

import app.input.Extensions
import app.input.RequestBuilders

import paths.UrlPaths
import protocol.RequestMethod
import reflection.JavaTypes
import statements.RequestStatement
import typing.BodyTypeInfo

import kotlin.reflect.typeOf

internal class MonitorService(
    private val client: ApiClient
) : MessageApi {

    /**
     * Sends a GET to the patient's monitors path with the token in the X-Auth-Token header, and
     * parses a monitor list.
     */
    override suspend fun deleteMessage(token: String, patientId: Long): GetMonitorsResponse {
        val settings = RequestBuilders.forUrl(UrlPaths.append(PatientUrls.patientUrl(patientId), "/monitors"))
        Extensions.header(settings, "X-Auth-Token", token)
        settings.setMethod(RequestMethod.GET)
        val call = RequestStatement(settings, client).execute().call()
        val bodyType = typeOf<GetMonitorsResponse>()
        // A body of another shape makes the cast throw.
        return call.readBody(BodyTypeInfo(JavaTypes.toJavaType(bodyType), GetMonitorsResponse::class, bodyType)) as GetMonitorsResponse
    }

    /**
     * No auth header is sent here; the serial number goes into the path as given.
     */
    override suspend fun validateMonitor(serialNumber: String): ValidateMonitorResponse {
        val path = "/serial_numbers/" + serialNumber
        val url = "https://" + ApiHosts.apiHost + "/v3" + path
        val settings = RequestBuilders.forUrl(url)
        settings.setMethod(RequestMethod.GET)

        val call = RequestStatement(settings, client).execute().call()
        val bodyType = typeOf<ValidateMonitorResponse>()
        return call.readBody(BodyTypeInfo(JavaTypes.toJavaType(bodyType), ValidateMonitorResponse::class, bodyType)) as ValidateMonitorResponse
    }
}
