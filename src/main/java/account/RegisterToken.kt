package account

/**
 * A null token is passed unchanged to fetchMonitor, which then uses the stored push token.
 */
data class RegisterToken(val deviceToken: String? = null) : AccountIntent()
