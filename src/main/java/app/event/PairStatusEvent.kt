package app.event

/** Call pairing status: 0 window closed, 1 call started. */
class PairStatusEvent(val status: Int)
