package tvwall

/** How long one TV wall broadcast stays on screen, as the server sets it (ms). */
object TvWallBroadcastConfig {
    var normalDuration = 5000
        private set

    fun setNormalDuration(ms: Int) {
        normalDuration = ms
    }
}
