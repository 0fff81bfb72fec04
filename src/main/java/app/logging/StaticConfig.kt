/*
 * Fixed log config; the no-argument form logs every level to the console.
 */
package app.logging

data class StaticConfig(
    override val minSeverity: LogLevel,
    override val logWriterList: List<LogWriter>
) : LogConfig {
    constructor() : this(LogLevel.Verbose, listOf(ConsoleLogWriter()))
}
