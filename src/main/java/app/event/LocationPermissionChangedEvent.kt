package app.event

/** The user's location setting changed; lists that filter by place reload. */
class LocationPermissionChangedEvent
