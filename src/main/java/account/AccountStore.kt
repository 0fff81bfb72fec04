/*
 * Account store that starts from a default MviState and uses an AccountIntentHandler fetched
 * lazily from Koin on first use.
 */
package account

import mvi.MviState
import mvi.MviStore
import mvi.Processor
import org.koin.core.component.get

class AccountStore : MviStore<AccountIntent, MviState<AccountState>>() {

    override val reducer: AccountIntentHandler by lazy { get() }

    override fun initialState(): MviState<AccountState> = MviState<AccountState>()

    override fun reducer(): Processor<MviState<AccountState>> = reducer
}
