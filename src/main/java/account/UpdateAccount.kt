/*
 * Account intent carrying new names, username and birthdate for an account update.
 */
package account

import kotlinx.datetime.LocalDate

internal data class UpdateAccount(
    val firstName: String,
    val lastName: String,
    val username: String,
    val birthdate: LocalDate,
) : AccountIntent()
