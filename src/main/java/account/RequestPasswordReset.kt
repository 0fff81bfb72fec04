/*
 * Intent carrying the username that process passes to fetchSession.
 */
package account

data class RequestPasswordReset(val username: String) : AccountIntent()
