/*
 * Passes the model's contentUrl to onCopy each time an instance is invoked as a no-argument
 * function.
 */
package com.brisatro.myzio.android.common

import app.onboarding.ContentDetails

class CopyTextOnClick(private val onCopy: (String) -> Unit, private val model: ContentDetails) :
    () -> Unit {
    override fun invoke() {
        model.contentUrl.let {
            onCopy(it)
        }
    }
}
