package app.monitor.api

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HttpHeaders
import app.logging.Logger2

/**
 * Configures the logging features for executed requests & responses.
 *
 * @param logger The [Logger2] implementation to be used to log messages.
 */
internal class LoggingConfigurer(private val logger: Logger2) : (Logging.Config) -> Unit {
  override fun invoke(logging: Logging.Config) {
    logging.logger = LoggerAdapter(logger)
    // Headers are logged, bodies are not.
    logging.level = LogLevel.HEADERS
    // Both auth headers match case-insensitively and are masked, since HEADERS level would
    // otherwise print tokens.
    logging.sanitizeHeader { header ->
      header.equals(HttpHeaders.Authorization, ignoreCase = true) ||
          header.equals("X-Auth-Token", ignoreCase = true)
    }
  }
}
