package app.event

/** Posted once the history contact list was cleared. */
class HistoryClearCompleteEvent
