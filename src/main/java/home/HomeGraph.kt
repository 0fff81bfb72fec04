package home

/** The home tabs under the root navigation's name. */
typealias HomeTab = app.main.MainCategory

/** The home graph (tabs, tip and video details, return monitor, message detail, then the extra graph). */
typealias HomeGraphBuilder = app.main.TipNavGraphBuilder
