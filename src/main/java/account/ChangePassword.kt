/*
 * Intent carrying the current password and the new one, entered twice.
 */
package account

data class ChangePassword(
    val oldPassword: String,
    val newPassword1: String,
    val newPassword2: String,
) : AccountIntent()
