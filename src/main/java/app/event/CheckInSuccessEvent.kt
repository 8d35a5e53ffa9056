package app.event

/** The daily check-in succeeded. */
class CheckInSuccessEvent
