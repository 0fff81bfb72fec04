package app.main

import com.brisatro.myzio.android.common.Route

/** The return-monitor instructions (ReturnMonitorScreen), opened from the dashboard's return card. */
object EncodableTypeE : Route("returnMonitor") {
    object Help {
        val helpUrl: String get() = route
    }
}
