package app.event

/** The app went to the foreground ("app_resume") or the background. */
class AppStateEvent(val state: String)
