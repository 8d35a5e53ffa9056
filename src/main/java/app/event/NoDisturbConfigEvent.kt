package app.event

/** The no-disturb settings changed. */
class NoDisturbConfigEvent
