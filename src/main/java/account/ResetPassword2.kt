package account

import api.Descriptor
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

class ResetPassword2(
    private val email: String,
    private val resetCode: String,
    private val newPassword: String,
    private val repository: AccountRepository2
) {
    suspend fun invoke(collector: FlowCollector<MviEvent>) {
        // Only email and resetCode are validated here; newPassword is not checked.
        val errors = repository.validatePasswordConfirm(email, resetCode)
        if (errors.isNotEmpty()) {
            errors.forEachIndexed { position, error ->
                collector.emit(repository.toPageRange(position, error))
            }
            return
        }
        collector.emit(MviEvent.Idle)
        val event = MviEvent.runCatchingSuspend {
            repository.monitorApi.getDevice(email, newPassword)
        }
        // Registration is tracked only on success, but the event is emitted in every case.
        if (event is MviEvent.Succeeded) {
            repository.trackMonitorRegistration(
                device = event.data as Descriptor,
                password = email
            )
        }
        collector.emit(event)
    }
}
