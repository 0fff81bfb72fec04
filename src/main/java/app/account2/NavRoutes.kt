package app.account2

/**
 * Routes of the profile/account graph (NavGraphBuilderLambda). Deleting the account runs
 * ACCOUNT_CONFIRMATION → DELETE_ACCOUNT_COMPLETED (the warning that deletes) → DELETE_ACCOUNT (done).
 */
object NavRoutes {
    const val PROFILE = "profile"
    const val VIEW_ACCOUNT = "profile/about_me"
    const val ACCOUNT_SETTINGS = "profile/my_monitor"
    const val DELETE_ACCOUNT = "profile/account_deleted"
    const val CHANGE_PASSWORD = "profile/change_password"
    const val PREFERENCES = "profile/research_consent"
    const val MONITOR_START_DATE = "profile/start_date?defaultDate={defaultDate}"
    const val ACCOUNT_CONFIRMATION = "profile/delete_account"
    const val DELETE_ACCOUNT_COMPLETED = "profile/delete_account/warning"

    /** Opened by the change password row. */
    const val targetRoute = CHANGE_PASSWORD

    /** Opened by the delete account row. */
    const val defaultRoute = ACCOUNT_CONFIRMATION

    const val defaultDateRoute = MONITOR_START_DATE
}

/** The rows of the profile settings screen that open another destination. */
object AccountRoutes {
    const val messageRoute = NavRoutes.VIEW_ACCOUNT
    const val otherMessageRoute = NavRoutes.ACCOUNT_SETTINGS
}

/** Popped (inclusive) once the account is being deleted, so back cannot return to the confirmation. */
object Screens {
    const val targetRoute = NavRoutes.ACCOUNT_CONFIRMATION
}
