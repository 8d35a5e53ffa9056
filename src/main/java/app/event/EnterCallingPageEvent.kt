package app.event

/** Posted when a call page opens; the random matching page stops and reloads its info on return. */
class EnterCallingPageEvent
