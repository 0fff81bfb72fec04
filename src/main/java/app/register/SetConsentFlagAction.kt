/*
 * Callback that only ever sets the holder's flag to true.
 */
package app.register

import settings.FlagState

class SetConsentFlagAction(private val stateHolder: FlagState) : () -> Unit {
    override operator fun invoke() {
        stateHolder.setFlag(true)
    }
}
