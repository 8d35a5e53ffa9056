package event

/** Posted when an incoming call invite is about to take over the screen. */
class ControlMessage
