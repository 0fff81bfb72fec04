/*
 * Intent carrying the new password twice along with the reset token.
 */
package account

data class ResetPassword(
    val password1: String,
    val password2: String,
    val resetToken: String,
) : AccountIntent()
