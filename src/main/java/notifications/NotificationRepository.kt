package notifications

/** The push service's name for the message store. */
typealias NotificationRepository = message.MessageFeature
