package events

/** Posted when a call engine has been released. */
class CallReleaseEvent
