/*
 * Account state reporting that the start date changed, with a message to show.
 */
package account

import provider.TextValue

internal data class StartDateUpdated(
    val message: TextValue,
) : AccountState()
