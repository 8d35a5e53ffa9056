/*
 * Carries an upgrade icon and tip text parsed from JSON, both empty by default.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserLevelUpgradeIcon(
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("tip")
    val tip: String = "",
) : Serializable
