package mvi

/**
 * An error kept in MviState.error: a Failed or Rejected event.
 */
interface MviError
