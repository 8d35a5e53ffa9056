/*
 * Describes one payment channel in the channel list: display title, icon and tips, plus string,
 * numeric and id forms of the channel.
 */
package com.teltador.melnolia.appbase.repositories.pay.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Only activityTips and ext are nullable.
 */
data class PayChannelInfo(
    @SerializedName("title") val title : String,
    @SerializedName("icon") val icon : String,
    @SerializedName("channel_str") val channelStr : String,
    @SerializedName("channel") val channelType : Int = -1,
    @SerializedName("channel_id") val channelId : Int,
    @SerializedName("activity_tips") val activityTips : String? ,
    @SerializedName("ext") val ext : PayChannelInfoExt?
) : Serializable
