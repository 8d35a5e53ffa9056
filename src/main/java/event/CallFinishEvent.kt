package event

/** A call has ended. */
class CallFinishEvent
