package app.event

/** The face check page finished and handed back to the app. */
class FaceAuthEvent
