package account

/**
 * A field the account checks refused; carried as the parameter of a Rejected event.
 */
sealed class ValidationIssue {
    override fun toString(): String = javaClass.simpleName
}

object UsernameInvalid : ValidationIssue()
object PasswordLengthInvalid : ValidationIssue()
object PasswordNotMatch : ValidationIssue()
object CurrentPasswordInvalid : ValidationIssue()
object StartDateNotPast : ValidationIssue()
object InvalidSerialNumber : ValidationIssue()

typealias EventCode = ValidationIssue

/** A username is an e-mail address. */
internal val UsernamePattern = Regex("[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
