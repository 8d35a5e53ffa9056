package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import ud.c_2

/**
 * Rates stay Strings here, so no numeric parsing or range check happens.
 */
data class InviteInfoTips(
    @c_2("recharge_rate")
    val rechargeRate: String,

    @c_2("recharge_label")
    val rechargeLabel: String,

    @c_2("earning_rate")
    val earningRate: String,

    @c_2("earning_label")
    val earningLabel: String
) : Serializable
