package account

import api.ValidateAccountResponse
import kotlinx.coroutines.flow.FlowCollector
import mvi.MviEvent

/**
 * First sign-up step (validate account): checks the username and both passwords and keeps them for
 * the create-account step. Nothing is sent to the server.
 */
class UpdateAccountCoroutine(
    private val repository: AccountRepository2,
    private val username: String,
    private val password1: String,
    private val password2: String
) {
    suspend fun invoke(collector: FlowCollector<MviEvent<*>>) {
        val errors = repository.validateUsername(username) + repository.validatePasswordConfirm(password1, password2)
        if (errors.isNotEmpty()) {
            errors.forEachIndexed { position, error ->
                collector.emit(repository.toPageRange(position, error))
            }
            return
        }
        repository.accountFlow.save(Credentials(username, password1))
        collector.emit(MviEvent.success(ValidateAccountResponse))
    }
}
