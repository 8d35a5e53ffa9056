package app.event

/** The gift being sent is no longer offered (IM send code 20051). */
class GiftOfflineEvent
