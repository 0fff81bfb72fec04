package mvi

/**
 * A value that may be unset (null).
 */
data class Unset<out T>(val value: T?)
