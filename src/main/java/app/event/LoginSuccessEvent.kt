package app.event

/** The user logged in. */
class LoginSuccessEvent
