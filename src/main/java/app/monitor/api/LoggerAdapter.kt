/*
 * Bridges Ktor's client Logger to Logger2, passing each message unchanged.
 */
package app.monitor.api

import io.ktor.client.plugins.logging.Logger
import app.logging.Logger2

internal class LoggerAdapter(private val logger: Logger2) : Logger {
  override fun log(message: String) {
    logger.log(message)
  }
}
