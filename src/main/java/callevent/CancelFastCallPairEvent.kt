package callevent

/** Asks the random matching page to stop matching. */
class CancelFastCallPairEvent
