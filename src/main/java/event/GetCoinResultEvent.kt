package event

/** Posted after a coin recharge succeeds; canContinueCall is 1 when the interrupted call may go on. */
class GetCoinResultEvent(val canContinueCall: Int)
