/*
 * Ignores any argument, null included, and always returns null.
 */
package app.main

private val NullProvider = { _: Any? -> null }
