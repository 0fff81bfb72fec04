package app.dashboard

/** The intent the home and tip screens dispatch to load the dashboard. */
val LoadDashboard: BaseAction get() = DefaultAction.INSTANCE
