/*
 * A stateless no-op callback, used as alertDialog's default dismiss handler.
 */
package app.symptoms

object DefaultOnDismiss : () -> Unit { override fun invoke() {} }
