/*
 * Account intent carrying the username and password entered for a login.
 */
package account

internal data class LogIn(
    val username: String,
    val password: String,
) : AccountIntent()
