package app.event

/** The call price setting changed. */
class PriceSettingChangedEvent
