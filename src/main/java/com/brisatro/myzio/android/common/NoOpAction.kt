/*
 * Singleton function that does nothing, used as the default back callback.
 */
package com.brisatro.myzio.android.common

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
