package navigation

/** The status model that the navigation host starts from. */
typealias NavigationModule = app.status.ResourceReleaser
