/*
 * Holds invite totals and point rewards for today and the week, and pairs each value with a
 * display label from JSON.
 */
package com.teltador.melnolia.appbase.repositories.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every value is kept as a string, so a caller must parse it before doing any arithmetic.
 */
data class InviteInfoSummary(
    @SerializedName("total_invite")
    val totalInvitedNum: String,

    @SerializedName("total_invite_label")
    val totalInvitedNumLabel: String,

    @SerializedName("today_invite")
    val invitedNumOfToday: String,

    @SerializedName("today_invite_label")
    val invitedNumOfTodayLabel: String,

    @SerializedName("today_points")
    val pointsRewardOfToday: String,

    @SerializedName("today_points_label")
    val pointsRewardOfTodayLabel: String,

    @SerializedName("week_points")
    val pointsRewardOfWeek: String,

    @SerializedName("week_points_label")
    val pointsRewardOfWeekLabel: String
) : Serializable
