package app.moment

/** A comment of the moment was deleted. */
data class DeleteMomentCommentEvent(val momentId: Long, val commentId: Long)
