package app.chat

/** Chat list view types of the plain messages (custom ones use their 1000+ codes). */
object MsgViewTypeConstants {
    const val TYPE_BASE = 0
    const val TYPE_TEXT = 1
    const val TYPE_PHOTO = 2
    const val TYPE_VOICE = 3
    const val TYPE_VIDEO = 4
    const val MSG_TYPE_TEXT = TYPE_TEXT
    const val MSG_TYPE_IMAGE = TYPE_PHOTO
    const val MSG_TYPE_AUDIO = TYPE_VOICE
    const val MSG_TYPE_VIDEO = TYPE_VIDEO
}
