package app.config

import com.teltador.network.HttpMaster

/** The two avatars new accounts get, served by the backend; they cannot pass avatar verification. */
object AvatarDefaults {
    fun defaultAvatarFirst(): String = HttpMaster.INSTANCE.baseUrl.trimEnd('/') + "/files/avatar_default_1.png"
    fun defaultAvatarSecond(): String = HttpMaster.INSTANCE.baseUrl.trimEnd('/') + "/files/avatar_default_2.png"
}
