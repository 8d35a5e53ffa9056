/*
 * Converts ImUserInfo's user info between a UserInfo object and Gson JSON text. A null input gives
 * null in both directions.
 */
package com.teltador.melnolia.appbase.db.user

import com.google.gson.Gson
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import io.objectbox.converter.PropertyConverter

/** Stores ImUserInfo.userInfo as its JSON text. */
class UserInfoConverter : PropertyConverter<UserInfo?, String?> {
    /**
     * Text that fails to parse gives null instead of throwing, so a bad stored value reads as no
     * user info.
     */
    override fun convertToEntityProperty(databaseValue: String?): UserInfo? =
        databaseValue?.let { runCatching { Gson().fromJson(it, UserInfo::class.java) }.getOrNull() }

    override fun convertToDatabaseValue(entityProperty: UserInfo?): String? =
        entityProperty?.let { Gson().toJson(it) }
}
