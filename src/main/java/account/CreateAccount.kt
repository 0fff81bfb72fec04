package account

/**
 * Username and password default to null when not supplied.
 */
data class CreateAccount(
    val firstName: String,
    val lastName: String,
    val birthdate: qg.e_2,
    val username: String? = null,
    val password: String? = null,
) : AccountIntent()
