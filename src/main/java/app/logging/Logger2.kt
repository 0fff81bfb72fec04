/*
 * log() emits a Debug entry only when the config's minimum severity is at most Debug, and hands it
 * to every configured writer.
 */
package app.logging

open class Logger2(
    val config: LogConfig,
    private val tag: String,
) {
    fun log(message: String) {
        if (config.minSeverity <= LogLevel.Debug)
            dispatch(LogLevel.Debug, getTag(), message)
    }

    /**
     * Open so subclasses can replace the tag that log() passes on.
     */
    open fun getTag() = tag

    fun dispatch(level: LogLevel, tag: String, message: String) {
        for (writer in config.logWriterList)
            writer.write(level, message, tag)
    }

    class DefaultLogger : Logger2(DefaultConfig, "Kermit") {
        override fun getTag(): String {
            return "Kermit"
        }
    }

    companion object {
        val Default: Logger2 = DefaultLogger()
    }
}
