/*
 * Gson-mapped user level progress: the current and next level names, current experience against
 * the experience the next level needs, upgrade tip icons and a reward tip text.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetUserLevelInfoResp(

   @SerializedName("current_level")
   val currentLevel: String = "",

   @SerializedName("next_level")
   val nextLevel: String = "",

   @SerializedName("current_experience")
   val currentExperience: Int = 0,

   @SerializedName("next_level_experience")
   val nextLevelExperience: Int = 0,

   @SerializedName("level_up_tips")
   val levelUpTips: List<UserLevelUpgradeIcon> = listOf(),
   @SerializedName("reward_tips")
   val rewardTips: String = "",
) : Serializable {
}
