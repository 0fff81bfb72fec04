/*
 * Defines the profile MVI store, starting from an empty MviState and obtaining its ProfileReducer
 * through Koin injection.
 */
package app.profile

import mvi.MviState
import mvi.MviStore
import org.koin.core.component.inject

class ProfileFeature : MviStore<ProfileIntent, MviState<BaseProfile>>() {
    override fun initialState(): MviState<BaseProfile> {
        return MviState()
    }

    override val reducer: ProfileReducer
            by inject()
}
