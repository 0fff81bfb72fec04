/*
 * Adapts a two-string lambda to StringPairListener, passing text and uri through in order.
 */
package app.account

import app.textfield.StringPairListener

internal class LinkClickListener(
    val onLink: (String, String) -> Unit,
) : StringPairListener {
    override fun accept(
        text: String,
        uri: String,
    ) {
        onLink(text, uri)
    }
}
