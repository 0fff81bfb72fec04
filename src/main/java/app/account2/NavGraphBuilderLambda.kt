package app.account2

class NavGraphBuilderLambda(
    private val onBackClick: Function0<Unit>,
    private val onContinue: Function0<Unit>,
    private val navController: f5.y_2,
) : Function1<f5.w_2, Unit> {
    /**
     * Registers nine destinations. PROFILE and DELETE_ACCOUNT share continueAction, and all the
     * others receive the same controller.
     */
    override fun invoke(builder: f5.w_2) {
        val continueAction = onContinue
        val navigator: f5.k_2 = navController
        b8.v9_2.j(
            builder, NavRoutes.PROFILE, null, null,
            o1.b_2.c(916770883, ProfileScreenContent(onBackClick, continueAction, navigator), true), 6,
        )
        b8.v9_2.j(
            builder, NavRoutes.VIEW_ACCOUNT, null, null,
            o1.b_2.c(-1456842580, SearchScreenContent(navigator), true), 6,
        )
        b8.v9_2.j(
            builder, NavRoutes.ACCOUNT_SETTINGS, null, null,
            o1.b_2.c(797449611, AccountSettingsScreenContent(navigator), true), 6,
        )
        // DELETE_ACCOUNT receives onContinue rather than the controller.
        b8.v9_2.j(
            builder, NavRoutes.DELETE_ACCOUNT, null, null,
            o1.b_2.c(-1243225494, DeleteAccountScreenContent(continueAction), true), 6,
        )
        b8.v9_2.j(
            builder, NavRoutes.CHANGE_PASSWORD, null, null,
            o1.b_2.c(1011066697, ChangePasswordScreenContent(navigator), true), 6,
        )
        b8.v9_2.j(
            builder, NavRoutes.PREFERENCES, null, null,
            o1.b_2.c(-1029608408, PreferencesScreenContent(navigator), true), 6,
        )
        // This is the only route with an argument list, defaultDate of type SetNavArgumentType.
        // Its final value is 4, not 6, which drops bit 1, the bit of the argument list supplied
        // here.
        b8.v9_2.j(
            builder, NavRoutes.MONITOR_START_DATE, a1.o0_2.a0(b8.v9_2.L("defaultDate", SetNavArgumentType)), null,
            o1.b_2.c(1224683783, MonitorStartDateScreenContent(navigator), true), 4,
        )
        b8.v9_2.j(
            builder, NavRoutes.ACCOUNT_CONFIRMATION, null, null,
            o1.b_2.c(-815991322, BackStackEntryContent(navigator), true), 6,
        )
        b8.v9_2.j(
            builder, NavRoutes.DELETE_ACCOUNT_COMPLETED, null, null,
            o1.b_2.c(1438300869, DeleteAccountCompletedContent(navigator), true), 6,
        )
    }
}
