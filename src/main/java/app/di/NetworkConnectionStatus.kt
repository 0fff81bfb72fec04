/*
 * Lets callers refer to ConnectionStatusProvider as NetworkConnectionStatus.
 */
package app.di

typealias NetworkConnectionStatus = ConnectionStatusProvider
