package app.api

import com.google.gson.annotations.SerializedName

/** Unread red point count of one kind. Fields come with the screens that read them. */
class RedNumResp(@SerializedName("count") val count: Int = 0)
