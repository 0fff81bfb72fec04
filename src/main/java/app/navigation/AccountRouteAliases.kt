package app.navigation

// Other names the account routes use for the navigation helpers.

internal typealias SignInScreenSemantics = EntryTagSemantics

internal typealias EmailScreenSemantics = BackStackTagSemantics

internal typealias ExpiredTestTagSemantics = BackStackTestTagSemantics

internal typealias EmailArgumentType = NonNullableArgument
