package event

/** Posted when the floating call window is tapped to return to the call. */
class FloatWindowClickEvent
