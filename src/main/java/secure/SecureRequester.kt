/*
 * Gives the session manager and its contract the names that secure-request callers import.
 */
package secure

typealias SecureRequestHandler = session.SessionManager

typealias SecureRequester = session.SessionContract
