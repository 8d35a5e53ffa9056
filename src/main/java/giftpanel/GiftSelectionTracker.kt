package giftpanel

/** Remembers the gift last picked in the panel. */
object GiftSelectionTracker {
    var lastGiftId = 0L
        private set

    fun record(giftId: Long) {
        lastGiftId = giftId
    }
}
