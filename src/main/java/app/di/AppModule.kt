/*
 * Adds injectLogger to any KoinComponent, returning a lazily resolved Kermit Logger tagged with
 * the given string.
 */
package app.di

import co.touchlab.kermit.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

fun KoinComponent.injectLogger(tag: String): Lazy<Logger> = inject { parametersOf(tag) }
