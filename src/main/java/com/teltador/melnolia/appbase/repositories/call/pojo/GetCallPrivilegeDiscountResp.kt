/*
 * Carries the server's call discount answer: type is compared against the companion constants, and
 * each privilege object is nullable, so it may be null when its key is missing from the JSON.
 * Level data uses LevelCallPrivilegeInfo, while the VIP and general entries share
 * CallPrivilegeInfo.
 */
package com.teltador.melnolia.appbase.repositories.call.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserIntimacyData
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetCallPrivilegeDiscountResp(
    //优惠类型： 1 亲密度 2 等级 3 VIP  -1-无折扣
    @SerializedName("type")
    val type: Int,
    @SerializedName("intimacy_privilege")
    val intimacyPrivilege: UserIntimacyData?,
    @SerializedName("level_privilege")
    val levelPrivilege: LevelCallPrivilegeInfo?,
    @SerializedName("vip_privilege")
    val vipPrivilege: CallPrivilegeInfo?,
    @SerializedName("privilege")
    val privilege: CallPrivilegeInfo?,
) : Serializable {
    /**
     * TYPE_COMMON is -1, the no-discount case, while positive values name a specific privilege
     * kind.
     */
    companion object {
        const val TYPE_COMMON = -1
        const val TYPE_INTIMACY = 1
        const val TYPE_LEVEL = 2
        const val TYPE_VIP = 3
    }
}
