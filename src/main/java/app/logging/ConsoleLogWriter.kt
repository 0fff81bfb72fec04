/*
 * Prints every log entry to standard output as "level: (tag) message".
 */
package app.logging

class ConsoleLogWriter : LogWriter() {
    override fun write(level: LogLevel, message: String, tag: String) {
        val str = "$level: ($tag) $message"
        println(str)
    }
}
