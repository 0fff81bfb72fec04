/*
 * A shared action that does nothing, used as a default callback.
 */
package app.main

internal val NoOpAction: () -> Unit = {}
