/*
 * Keeps the splash screen shown for as long as the shared flag holds true.
 */
package com.brisatro.myzio.android

import androidx.core.splashscreen.SplashScreen
import kotlin.jvm.internal.Ref

internal class DismissGuard(
	private val flag: Ref.BooleanRef
) : SplashScreen.KeepOnScreenCondition {
	override fun shouldKeepOnScreen() = flag.element
}
