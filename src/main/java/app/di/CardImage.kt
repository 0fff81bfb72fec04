package app.di

/** A content card's image: an icon kind, as ActionProvider.image is. */
typealias CardImage = ActionLabel
