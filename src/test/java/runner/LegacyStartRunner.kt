package runner

import org.robolectric.annotation.Config

/**
 * The start runner for the older version: its screens run in a process whose application is
 * com.evtabex.brisatro.BrisaTro (its preferences, database, notification channel and network
 * receiver), as its own manifest had it, and the first screen is its splash. The phone played is
 * not rooted (DeviceRootBeer). Run with
 * `bash start.sh -Dapp=legacy`.
 */
@Config(
    application = com.evtabex.brisatro.BrisaTro::class,
    shadows = [DeviceRootBeer::class],
    instrumentedPackages = ["com.scottyab.rootbeer"],
)
class LegacyStartRunner : StartRunner() {
    override val firstActivity: String? = "com.evtabex.brisatro.ui.activity.SplashActivity"
}
