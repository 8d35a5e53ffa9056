package giftstore

import giftpanel.GiftSelectionTracker

/** The gift the panel selects when the server names none: the one picked last. */
object GiftIdProvider {
    val defaultGiftId: Long get() = GiftSelectionTracker.lastGiftId
}
