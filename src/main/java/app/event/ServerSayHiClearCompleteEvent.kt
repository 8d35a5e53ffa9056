package app.event

/** Posted once the server greeting list was cleared. */
class ServerSayHiClearCompleteEvent
