package app.account2

import android.os.BaseBundle
import kotlin.jvm.internal.Lambda
import java.time.LocalDate
import app.register.StartDateScreen
import account.AccountStore

internal class DatePickerScreenLambda(
    private val navigator: f5.k_2
) : Lambda<Unit>(3), (f5.h_2, h1.i_2, Int) -> Unit {
    override fun invoke(p1: f5.h_2, p2: h1.i_2, p3: Int) {
        // Resolves the AccountStore from Koin, remembered in the composition
        p2.e(-909571169)
        // error() throws IllegalStateException if g2.c_2.w0 is still null here.
        val koin = g2.c_2.w0 ?: error("KoinApplication has not been started")
        val scope = koin.a.b
        p2.e(-3686552)
        val changed = p2.I(null) or p2.I(null)
        var remembered = p2.f()
        // The store is resolved only when changed is true or the slot equals h1.i_2.a_2.a.
        // Otherwise the earlier instance is reused.
        if (changed || remembered == h1.i_2.a_2.a) {
            remembered = scope.a(null, AccountStore::class, null)
            p2.C(remembered)
        }
        // These two calls close the two p2.e calls above, innermost first.
        p2.G()
        p2.G()
        val store = remembered as AccountStore
        // A null bundle makes the third argument null. LocalDate.now() is evaluated on every call,
        // even when "defaultDate" is present.
        val bundle: BaseBundle? = p1.A
        StartDateScreen(
            null,
            store,
            bundle?.getLong("defaultDate", LocalDate.now().toEpochDay()),
            null,
            DateSelectedLambda(navigator),
            PopBackStackLambda(navigator),
            p2,
            64,
            9
        )
    }
}
