package app.core

/**
 * What the dashboard store holds as its model: DashboardAvailable, or NoConnectionActivity when the
 * server could not be reached.
 */
abstract class DashboardModel
