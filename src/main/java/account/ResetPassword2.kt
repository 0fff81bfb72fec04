package account

import api.Descriptor
import app.di.ButtonActions
import com.brisatro.myzio.android.R
import provider.TextValue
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
        // The server refuses a reset code it does not know or that was already used: the link has expired.
        if (event is MviEvent.Failed && event.httpStatus in 400..499) {
            collector.emit(MviEvent.success(ResetPasswordUnsuccessful(TextValue.Resource(R.string.link_expired_title),
                    TextValue.Resource(R.string.link_expired_body), ButtonActions.RESET_PASSWORD, ButtonActions.LOGIN)))
            return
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
