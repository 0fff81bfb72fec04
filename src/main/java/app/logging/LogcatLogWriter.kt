/*
 * Sends each entry to Android logcat, mapping every LogLevel to a numeric logcat priority.
 */
package app.logging

import android.util.Log

class LogcatLogWriter : LogWriter() {
    override fun write(level: LogLevel, message: String, tag: String) {
        Log.println(level.toAndroidPriority(), tag, message)
    }

    /**
     * The numbers equal android.util.Log's VERBOSE (2) through ASSERT (7).
     */
    fun LogLevel.toAndroidPriority(): Int =
        when (this) {
            LogLevel.Assert -> 7 // ASSERT
            LogLevel.Debug -> 3 // DEBUG
            LogLevel.Warn -> 5 // WARN
            LogLevel.Info -> 4 // INFO
            LogLevel.Error -> 6 // ERROR
            LogLevel.Verbose -> 2 // VERBOSE
        }
}
