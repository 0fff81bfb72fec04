/*
 * A single shared result callback that ignores whether the permission was granted.
 */
package com.google.accompanist.permissions

internal object f : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        // No-op
    }
}
