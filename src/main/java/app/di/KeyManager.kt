/*
 * Lets callers refer to KeyDerivation under the name KeyManager.
 */
package app.di

typealias KeyManager = KeyDerivation
