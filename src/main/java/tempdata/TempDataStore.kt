package tempdata

/** Hands lists from one screen to the next in memory, where an intent would be too large. */
object TempDataStore {
    val instance: TempDataStore get() = this
    private val data = HashMap<String, Any?>()

    fun get(key: String): Any? = data[key]

    fun set(key: String, value: Any?) {
        data[key] = value
    }

    fun put(key: String, value: Any?) = set(key, value)

    fun getAndClear(key: String): Any? = data.remove(key)

    fun clear(key: String) {
        data.remove(key)
    }
}
