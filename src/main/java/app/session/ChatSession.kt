package app.session

import android.content.Context
import app.config4.AppEnvironment

/** The current session's folder name for per-user files. */
object ChatSession {
    val instance: ChatSession get() = this

    private var id: String = "common"

    fun getId(): String = id

    fun app(): Context = AppEnvironment.applicationContext
}
