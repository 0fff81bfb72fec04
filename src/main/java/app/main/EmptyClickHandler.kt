/*
 * A button-action click handler that ignores its argument and does nothing.
 */
package app.main

import app.di.ButtonAction

private val EmptyClickHandler = { _: ButtonAction -> }
