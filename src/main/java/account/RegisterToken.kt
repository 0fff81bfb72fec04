package account

/**
 * A null token is passed unchanged to fetchMonitor.
 */
data class RegisterToken(val deviceToken: String? = null) : AccountIntent()
