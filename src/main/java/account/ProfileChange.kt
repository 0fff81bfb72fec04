package account

/**
 * Which part of the profile an update changed; carried as the event's parameter.
 */
enum class ProfileChange { ACCOUNT_SETTINGS, RESEARCH_CONSENT, START_DATE }
