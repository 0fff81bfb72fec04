/*
 * Subclasses send each message, with its level and tag, somewhere.
 */
package app.logging

abstract class LogWriter {
    abstract fun write(level: LogLevel, message: String, tag: String)
}
