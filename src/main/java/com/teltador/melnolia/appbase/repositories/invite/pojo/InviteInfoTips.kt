/*
 * Pairs a recharge rate and an earning rate with their labels, all strings that Gson maps from
 * snake_case JSON keys.
 */
package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class InviteInfoTips(
    @SerializedName("recharge_rate")
    val rechargeRate: String,

    @SerializedName("recharge_label")
    val rechargeLabel: String,

    @SerializedName("earning_rate")
    val earningRate: String,

    @SerializedName("earning_label")
    val earningLabel: String
) : Serializable
