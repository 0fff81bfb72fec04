/*
 * Registers a patient and reports each stage to the collector as MviEvent values. Credentials come
 * from the arguments or the stored session, and operand is then validated. Only if it passes are
 * Idle and the monitor API result emitted. A successful call is followed by analytics
 * identification, registration tracking and clearing of accountFlow, all before the result is
 * emitted.
 */
package account

import api.Descriptor
import api.RegisterPatientResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate
import mvi.MviEvent

class RegisterPatient(
    private val username: String?,
    private val password: String?,
    private val repository: AccountRepository2,
    private val operand: LocalDate,
    private val firstName: String,
    private val lastName: String,
    private val deviceToken: String?
) {
    suspend fun invoke(collector: FlowCollector<MviEvent<*>>) {
        // Fall back to the stored session when no complete credentials were supplied
        val credentials = if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            repository.accountFlow.load(null)
        } else {
            Credentials(username, password)
        }
        // load can return null when no session is stored; then only Failed is emitted and
        // validation never runs.
        if (credentials == null) {
            collector.emit(MviEvent.Failed())
            return
        }
        val errors = repository.validateStartDate(operand)
        if (errors.isNotEmpty()) {
            // Each error is emitted through toPageRange with its index, and the return keeps Idle
            // and the API call from happening.
            errors.forEachIndexed { position, error ->
                collector.emit(repository.toPageRange(position, error))
            }
            return
        }
        collector.emit(MviEvent.Idle)
        // Runs with the resolved username before the API call, whichever source supplied the
        // credentials.
        repository.prepareSession(credentials.username)
        var event: MviEvent<*> = MviEvent.runCatchingSuspend {
            repository.monitorApi.registerPatient(
                firstName,
                lastName,
                operand.toString(),
                credentials.username,
                credentials.password,
                deviceToken
            )
        }
        when (event) {
            is MviEvent.Succeeded -> {
                val response = event.data as RegisterPatientResponse?
                repository.analytics.identify(response?.patientProfile?.id.toString(), emptyMap())
                repository.trackMonitorRegistration(event.data as Descriptor, credentials.password)
                // Reached only on success, so a failed call leaves the stored session in
                // accountFlow.
                repository.accountFlow.clear()
            }
            else -> {}
        }
        collector.emit(event)
    }
}
