/*
 * Gives ApiClient a second name.
 */
package app.monitor.api

/**
 * SessionService reads host through this name.
 */
internal typealias ServerConfig = ApiClient
