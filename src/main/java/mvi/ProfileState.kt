package mvi

/**
 * Marker for the profile models kept in MviState.
 */
interface ProfileState
