package app.logging

// The config of Logger2.Default: every level, written to Logcat.
object DefaultConfig : LogConfig {
    override val minSeverity: LogLevel = LogLevel.Verbose
    override val logWriterList: List<LogWriter> = listOf(LogcatLogWriter())
}
