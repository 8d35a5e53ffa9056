package events

/** Posted once the user greeting list was cleared. */
class UserSayHiClearCompleteEvent
