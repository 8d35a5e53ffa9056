package app.moment

/** A comment was posted on the moment. */
data class MomentCommentEvent(val momentId: Long)
