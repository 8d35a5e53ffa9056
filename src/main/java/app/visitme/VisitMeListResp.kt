package app.visitme

import com.google.gson.annotations.SerializedName
import com.teltador.melnolia.appbase.repositories.message.pojo.VisitUserInfo

/** Page of users who visited me. Fields come with the screens that read them. */
class VisitMeListResp(@SerializedName("list") val list: List<VisitUserInfo>? = null)
