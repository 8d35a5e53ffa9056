package app.event

/** The unread count of type 1 was cleared on the server. */
class CleanRedNumEvent
