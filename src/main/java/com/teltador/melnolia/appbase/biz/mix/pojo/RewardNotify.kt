/*
 * Holds a reward notice read from JSON, with title, icon, reward, message, button and tips texts
 * and their jump links. Only button is non-null. showTitle is a transient field, so Gson and Java
 * serialization skip it.
 */
package com.teltador.melnolia.appbase.biz.mix.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class RewardNotify(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("icon")
    val icon: String? = "",
    @SerializedName("reward")
    val reward: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("button")
    val button: String,
    @SerializedName("button_jump_url")
    val buttonJumpUrl: String? = "",
    @SerializedName("tips")
    val tips: String? = "",
    @SerializedName("tips_jump_url")
    val tipsJumpUrl: String? = "",

    @Transient
    var showTitle: Boolean = true
) : Serializable
