/*
 * Supplies null as the default value of LifecycleOwnerLocal.
 */
package app.lifecycle.compose

import androidx.lifecycle.k0_2

object NullLifecycleOwnerProvider : () -> k0_2? {
    override fun invoke(): k0_2? = null
}
