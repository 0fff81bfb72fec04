/*
 * Username and password pair; toString prints both fields under the label Account.
 */
package account

data class Credentials(
        val username: String,
        val password: String
) {
    override fun toString(): String {
        return "Account(username=$username, password=$password)"
    }
}
