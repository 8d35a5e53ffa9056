package app.session

/** The current session's folder name for per-user files. */
object ChatSession {
    val instance: ChatSession get() = this

    private var id: String = "common"

    fun getId(): String = id
}
