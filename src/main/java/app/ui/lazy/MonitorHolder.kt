package app.ui.lazy

import h1.c3_2
import h1.m0

/**
 * Composition local whose default value is null.
 */
internal object MonitorHolder {
    /**
     * Consumers must handle null, because the default applies whenever no provider is present.
     */
    val monitorHolder: c3_2<Any?> = m0.d { null }
}
