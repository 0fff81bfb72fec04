package viewmodel

/** The forgot-password e-mail step runs on the account store. */
typealias EmailEntryViewModel = account.AccountStore
