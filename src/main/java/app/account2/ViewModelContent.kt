package app.account2

import account.AccountStore

/**
 * Builds the account screen, with a test tag taken from the screenState semantics.
 */
class ViewModelContent(val navigation: f5.k_2) : Function3<f5.h_2, h1.i_2, Int, Unit> {
    override fun invoke(screenState: f5.h_2, composer: h1.i_2, flags: Int) {
        val semModifier = ah.m_2.N(t1.f.a_2.f, false, SetTestTagSemantics(screenState))

        // Resolve the store from Koin's root scope, remembered across recompositions
        composer.e(-909571169)
        // Throws IllegalStateException if no Koin application has been started before this
        // composes.
        val koinApplication = g2.c_2.w0 ?: throw IllegalStateException("KoinApplication has not been started")
        val rootScope = koinApplication.a.b
        composer.e(-3686552)
        // Both keys are null, so the store is looked up again only when `changed` is true or the
        // slot still holds the empty marker.
        val changed = composer.I(null) or composer.I(null)
        var accountStore = composer.f()
        if (changed || accountStore == h1.i_2.a_2.a) {
            accountStore = rootScope.a(null, AccountStore::class, null)
            composer.C(accountStore)
        }
        composer.G()
        composer.G()

        AccountScreen(
            64,
            0,
            composer,
            semModifier,
            accountStore as AccountStore,
            DismissAction(navigation),
            ToastMessageHandler(navigation)
        )
    }
}
