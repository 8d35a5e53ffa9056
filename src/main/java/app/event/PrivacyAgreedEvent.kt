package app.event

/** The user agreed to the privacy terms on the splash. */
class PrivacyAgreedEvent
