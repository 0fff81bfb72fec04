/*
 * Models the outcome of an asynchronous operation as Idle, a success carrying data, a failure or a
 * rejection. The companion helpers run a suspending block and wrap its result in Succeeded. They
 * turn any thrown error except cancellation into a failure through fromThrowable, which hands Ktor
 * response errors to toFailed.
 */
package mvi

import api.toFailed
import kotlin.coroutines.cancellation.CancellationException

import io.ktor.client.plugins.ResponseException as ApiException

sealed class MviEvent<out T> {
    object Idle : MviEvent<Nothing>()

    data class Succeeded<T>(
        val data: T,
        val parameter: Any?,
    ) : MviEvent<T>()

    /**
     * Holds the failure details; connected defaults to true, and map turns a Failed whose
     * connected is false into a success with no data.
     */
    data class Failed(
        val httpStatus: Int = 0,
        val code: Int = 0,
        val message: String? = null,
        val error: Throwable? = null,
        val parameter: Any? = null,
        val connected: Boolean = true,
    ) : MviEvent<Nothing>(), MviError

    data class Rejected(
        val parameter: Any?,
        val count: Int,
    ) : MviEvent<Nothing>(), MviError {

    }

    companion object {
        fun <T> success(data: T): MviEvent<T> =
            Succeeded(
                data = data,
                parameter = null
            )

        /**
         * Any Throwable but a cancellation becomes an event. On success the parameter is not kept,
         * because success() always sets it to null.
         */
        suspend fun runCatchingSuspend(
            parameter: Any? = null,
            block: suspend () -> Any?,
        ): MviEvent<Any?> {
            return try {
                success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                fromThrowable(e, parameter)
            }
        }

        /**
         * Like runCatchingSuspend, but it passes param to the block and keeps parameter in the
         * Succeeded event.
         */
        suspend fun <T> callSecureApi(
            param: String,
            parameter: Any? = null,
            block: suspend (String) -> T,
        ): MviEvent<T> {
            return try {
                Succeeded(
                    data = block(param),
                    parameter = parameter
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine stops it instead of being reported as
                // a failure.
                throw e
            } catch (e: Throwable) {
                fromThrowable(e, parameter)
            }
        }

        suspend fun fromThrowable(
            e: Throwable,
            parameter: Any?
        ): MviEvent<Nothing> {
            // Throwables other than Ktor response errors become Failed, carrying their message and
            // the error itself, with connected set to true.
            return if (e !is ApiException) {
                Failed(
                    message = e.message,
                    connected = true,
                    error = e,
                    parameter = parameter,
                )
            } else {
                e.toFailed(parameter)
            }
        }
    }
}
