/*
 * Holds one avatar verification outcome; the activity checks result, errCode and error before
 * handing it to the result screen.
 */
package com.teltador.melnolia.me.avatarauth

import com.teltador.melnolia.appbase.biz.mix.pojo.RewardNotify
import java.io.Serializable

data class AvatarAuthResult(
    var result: Boolean,
    val avatarUrl: String?,
    val avatarPath: String,
    var error: String,
    val errCode: Int,
    val rewardNotify: RewardNotify? = null
): Serializable
