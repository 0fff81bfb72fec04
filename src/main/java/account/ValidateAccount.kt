/*
 * Carries a username and two password entries as an AccountIntent.
 */
package account

data class ValidateAccount(
    val username: String,
    val password1: String,
    val password2: String
) : AccountIntent()
