package http

/**
 * HTTP status codes the app tells apart.
 */
enum class HttpStatus(val code: Int) {
    ACCESS_DENIED(401),
}
