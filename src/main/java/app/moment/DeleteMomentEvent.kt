package app.moment

/** The moment was deleted. */
data class DeleteMomentEvent(val momentId: Long)
