/*
 * Keeps one private CrashlyticsCalls implementation, which a property delegate supplies.
 */
package crashlytics

import co.touchlab.crashkios.crashlytics.CrashlyticsCalls

object CrashlyticsHolder {
    private val implementation: CrashlyticsCalls by u5.a_2<CrashlyticsCalls>()
}
