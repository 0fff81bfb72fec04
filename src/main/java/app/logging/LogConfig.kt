/*
 * A logger's minimum severity and the writers its messages go to.
 */
package app.logging

interface LogConfig {
    val minSeverity: LogLevel
    val logWriterList: List<LogWriter>
}
