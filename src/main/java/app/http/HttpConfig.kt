package app.http

import app.utils.BuildConfigUtil

/** Name of the server environment the app talks to (shown on the developer button). */
object HttpConfig {
    fun getEnvName(): String = if (BuildConfigUtil.isReleaseBuild()) "release" else "debug"
}
