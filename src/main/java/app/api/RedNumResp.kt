package app.api

/** Unread red point count of one kind. Fields come with the screens that read them. */
class RedNumResp
