package app.model

/** The kind of a dashboard hero card is the flow step the server names for it. */
typealias CardType = api.FlowStep
