/*
 * Binds one VideoDetails item to a click callback so it can be passed on as a no-argument
 * function.
 */
package app.main

import app.dashboard.VideoDetails

class ItemClickCallback(
    private val onClick: (VideoDetails) -> Unit,
    private val item: VideoDetails
) : () -> Unit {
    override fun invoke() = onClick(item)
}
