/*
 * State that reduce emits for an ACCOUNT_SETTINGS profile update, holding its message.
 */
package account

import provider.TextValue

data class AccountUpdated(val message: TextValue) : AccountState()
