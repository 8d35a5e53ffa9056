package app.overlay

/** Marks an activity that does not host the overlay windows (login pages). */
interface ActivityHost
