package app.event

/** The user tapped an in-app message notification. */
class NotificationEvent
