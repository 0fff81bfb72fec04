/*
 * Account intent holding sign-up details; username and password default to null.
 */
package account

import kotlinx.datetime.LocalDate

data class CreateAccount(
    val firstName: String,
    val lastName: String,
    val birthdate: LocalDate,
    val username: String? = null,
    val password: String? = null,
) : AccountIntent()
