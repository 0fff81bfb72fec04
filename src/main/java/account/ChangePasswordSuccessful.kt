/*
 * Account state whose only content is a label resolver for its message.
 */
package account

import provider.LabelResolver

data class ChangePasswordSuccessful(
    val message: LabelResolver
) : AccountState()
