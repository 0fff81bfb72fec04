package shared

import app.di.injectLogger
import co.touchlab.kermit.Logger
import org.koin.core.component.KoinComponent

/** The component's logger with the given tag, resolved on first use. */
fun logger(component: KoinComponent, tag: String): Lazy<Logger> = component.injectLogger(tag)
