package com.teltador.melnolia.appbase.repositories.call.pojo

import com.teltador.melnolia.appbase.biz.user.pojo.UserIntimacyData
import java.io.Serializable
import ud.c_2

data class GetCallPrivilegeDiscountResp(
    //优惠类型： 1 亲密度 2 等级 3 VIP  -1-无折扣
    @c_2("type")
    val type: Int,
    @c_2("intimacy_privilege")
    val intimacyPrivilege: UserIntimacyData?,
    @c_2("level_privilege")
    val levelPrivilege: LevelCallPrivilegeInfo?,
    @c_2("vip_privilege")
    val vipPrivilege: CallPrivilegeInfo?,
    @c_2("privilege")
    val privilege: CallPrivilegeInfo?,
) : Serializable {
    companion object {
        /**
         * Values of type; TYPE_COMMON means no discount, as noted on the type field.
         */
        const val TYPE_COMMON = -1
        const val TYPE_INTIMACY = 1
        const val TYPE_LEVEL = 2
        const val TYPE_VIP = 3
    }
}
