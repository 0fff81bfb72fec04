package account

import api.Descriptor
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

class ResetPassword2(
    private val password1: String,
    private val password2: String,
    private val resetToken: String,
    private val repository: AccountRepository2
) {
    suspend fun invoke(collector: FlowCollector<MviEvent<*>>) {
        // Only the two passwords are validated here; the reset token is not checked.
        val errors = repository.validatePasswordConfirm(password1, password2)
        if (errors.isNotEmpty()) {
            errors.forEachIndexed { position, error ->
                collector.emit(repository.toPageRange(position, error))
            }
            return
        }
        collector.emit(MviEvent.Idle)
        val event = MviEvent.runCatchingSuspend {
            repository.monitorApi.resetPassword(resetToken, password1)
        }
        // Registration is tracked only on success, but the event is emitted in every case.
        if (event is MviEvent.Succeeded) {
            repository.trackMonitorRegistration(
                event.data as Descriptor,
                password1
            )
        }
        collector.emit(event)
    }
}
