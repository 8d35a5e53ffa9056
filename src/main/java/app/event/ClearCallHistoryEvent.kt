package app.event

/** Posted when the call history was seen, so its red point goes. */
class ClearCallHistoryEvent
