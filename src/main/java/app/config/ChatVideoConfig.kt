package app.config

/** The local video settings for calls (NERTC profile and crop mode). */
object ChatVideoConfig {
    fun getVideoProfile(): Int = 4
    fun getVideoCropMode(): Int = 1
}
