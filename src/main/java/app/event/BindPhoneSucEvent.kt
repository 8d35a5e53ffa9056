package app.event

/** A phone number was bound to the account. */
class BindPhoneSucEvent
