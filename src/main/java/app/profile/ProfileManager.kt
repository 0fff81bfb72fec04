/*
 * Gives ProfileCache a second name.
 */
package app.profile

typealias ProfileManager = ProfileCache
