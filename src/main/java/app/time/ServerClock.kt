package app.time

/** The server's time, kept as an offset from the device clock. */
object ServerClock {
    @JvmField val instance: ServerClock = this
    private var offset = 0L

    @JvmStatic fun update(serverTime: Long) {
        if (serverTime > 0) offset = serverTime - System.currentTimeMillis()
    }

    @JvmStatic fun currentTimeMillis(): Long = System.currentTimeMillis() + offset
    @JvmStatic fun getServerTime(): Long = currentTimeMillis()
    @JvmStatic fun now(): Long = currentTimeMillis()
    fun currentTime(): Long = currentTimeMillis()
}
