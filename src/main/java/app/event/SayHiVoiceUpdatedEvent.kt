package app.event

/** The voice greetings changed. */
class SayHiVoiceUpdatedEvent
