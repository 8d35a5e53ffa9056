package app.event

/** A reward dialog was confirmed. */
class RewardConfirmEvent
