package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import ud.c_2

/**
 * All counts and points are Strings and kept as received, so arithmetic needs parsing first; each
 * value pairs with its label.
 */
data class InviteInfoSummary(
    @c_2("total_invite")
    val totalInvitedNum: String,

    @c_2("total_invite_label")
    val totalInvitedNumLabel: String,

    @c_2("today_invite")
    val invitedNumOfToday: String,

    @c_2("today_invite_label")
    val invitedNumOfTodayLabel: String,

    @c_2("today_points")
    val pointsRewardOfToday: String,

    @c_2("today_points_label")
    val pointsRewardOfTodayLabel: String,

    @c_2("week_points")
    val pointsRewardOfWeek: String,

    @c_2("week_points_label")
    val pointsRewardOfWeekLabel: String
) : Serializable
