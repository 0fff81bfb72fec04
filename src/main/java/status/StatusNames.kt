package status

/** The names the start path uses for the status store's pieces. */
typealias AppStatus = app.status.ResourceReleaser
typealias StatusModel = app.status.ResourceReleaser
typealias StatusRepository = app.status.StatusRepository

/** The intent that checks the status when the app starts. */
val StatusKey = app.status.StatusIntent.Refresh
