package app.account

import account.PasswordLengthInvalid
import account.PasswordNotMatch
import account.UsernameInvalid
import account.ValidationIssue
import com.brisatro.myzio.android.R
import mvi.MviEvent
import mvi.MviState
import provider.LabelResolver
import provider.TextValue

// What the account screens read from the store's state, under the names they use.

/** The account state the last job ended in. */
internal val <T : Any> MviState<T>.data: T? get() = model

/** The last error, when the server or the connection gave it. */
internal val MviState<*>.failure: MviEvent.Failed? get() = error.lastOrNull() as? MviEvent.Failed

/** The fields the last check refused: the trailing run of Rejected events, which starts at count 1. */
private val MviState<*>.rejected: List<ValidationIssue>
    get() = error.takeLastWhile { it is MviEvent.Rejected }.map { it as MviEvent.Rejected }
        .let { run -> run.drop(run.indexOfLast { it.count == 1 }.coerceAtLeast(0)) }
        .mapNotNull { it.parameter as? ValidationIssue }

private fun MviState<*>.issueText(vararg issues: ValidationIssue): LabelResolver =
    rejected.firstOrNull { it in issues }?.let {
        TextValue.Resource(
            when (it) {
                UsernameInvalid -> R.string.account_error_username
                PasswordLengthInvalid -> R.string.account_error_password_length
                PasswordNotMatch -> R.string.account_error_password_match
                else -> R.string.account_error_birthdate
            }
        )
    } ?: TextValue("")

internal val MviState<*>.usernameError: LabelResolver get() = issueText(UsernameInvalid)
internal val MviState<*>.passwordError: LabelResolver get() = issueText(PasswordLengthInvalid)
internal val MviState<*>.confirmPasswordError: LabelResolver get() = issueText(PasswordNotMatch)

/** The message of the last error: the server's, or the text of the first field the last check refused. */
internal val MviState<*>.errorMessage: LabelResolver?
    get() = failure?.let { TextValue(it.message ?: "") } ?: rejected.firstOrNull()?.let { issueText(it) }
