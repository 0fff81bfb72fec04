package app.navigation

// The flow graph's callbacks under the unqualified names AppNavHostMainGraph calls them by.
typealias FlowCompleteAction = flow.FlowCompleteAction
typealias FlowCloseAction = flow.FlowCloseAction
