package app.register

import app.di.BiometricLoginManager
import app.components.BiometricOptInDialog

class ScanContent(private val host: f5.y_2) : (f5.h_2, h1.i_2, Int) -> Unit {
    override fun invoke(it: f5.h_2, composer: h1.i_2, changed: Int) {
        // Resolves the manager from Koin once and remembers it across recompositions
        composer.e(-909571169)
        // Throws if Koin has not been started before this content is composed.
        val koinApplication = g2.c_2.w0
            ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = koinApplication.a.b
        composer.e(-3686552)
        val invalid = composer.I(null) or composer.I(null)
        var remembered = composer.f()
        if (invalid || remembered == h1.i_2.a_2.a) {
            remembered = scope.a(null, BiometricLoginManager::class, null)
            composer.C(remembered)
        }
        composer.G()
        composer.G()
        // Throws ClassCastException if the remembered value is not a BiometricLoginManager.
        val settings = remembered as BiometricLoginManager
        ScanScreen.show(
            ah.m_2.N(t1.f.a_2.f, false, ScanContentSemantics(it)),
            RegisterAction(host),
            RegisterErrorAction(host),
            null,
            composer,
            0,
            8,
        )

        // The opt-in dialog shows only when biometrics are available and not yet enabled. The
        // chosen value goes to FlagSetter.
        if (settings.isBiometricAvailable() && !settings.isBiometricEnabled()) {
            BiometricOptInDialog.show(FlagSetter(settings), composer, 0)
        }
    }
}
