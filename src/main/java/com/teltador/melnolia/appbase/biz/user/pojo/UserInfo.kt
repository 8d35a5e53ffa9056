/*
 * UserInfo is a user profile that Gson fills from JSON and that can be Java-serialized, and it
 * extends KvoSource so profile changes go through string keys. Each key in the companion object is
 * tied to a field by KvoFieldAnnotation. The update methods either pass a key and value to
 * setValue, or assign fields directly and then call notifyKvoEvent with a key. update(other)
 * merges a newly loaded profile into this one and skips most values that look unset. The boolean
 * helpers read Int flags against USER_TRUE and USER_FALSE, and read sex against EGender values.
 */
package com.teltador.melnolia.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import com.teltador.auth.EGender
import com.teltador.baseutil.event.kvo.KvoFieldAnnotation
import app.kvo.KvoSource
import util.ext.isNotBlank
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson starts
 * from these defaults. JSON keys that are missing keep them. This is why the four *_status fields
 * default to 1, which means "not in review".
 */
open class UserInfo(
    @SerializedName("uid")
    val uid: Long = 0L,

    @SerializedName("phone")
    @KvoFieldAnnotation(name = KVO_PHONE)
    var phone: String?=null,

    @SerializedName("username")
    @KvoFieldAnnotation(name = KVO_NICKNAME)
    var nickname: String = "",

    @SerializedName("age")
    @KvoFieldAnnotation(name = KVO_AGE)
    var age: Int = 0,

    @SerializedName("sex")
    var sex: Int = 0,

    @SerializedName("avatar")
    @KvoFieldAnnotation(name = KVO_AVATAR)
    var avatar: String = "",

    @SerializedName("current_city")
    @KvoFieldAnnotation(name = KVO_CURRENT_CITY)
    var currentCity: String? = "",

    @SerializedName("height")
    @KvoFieldAnnotation(name = KVO_HEIGHT)
    var height: Float = 0f,

    @SerializedName("weight")
    @KvoFieldAnnotation(name = KVO_WEIGHT)
    var weight: Float = 0f,

    @SerializedName("income")
    @KvoFieldAnnotation(name = KVO_INCOME)
    var income: String? = null,

    @SerializedName("province")
    var province: String? = null,
    @SerializedName("city")
    var city: String? = null,

    @SerializedName("occupation")
    @KvoFieldAnnotation(name = KVO_OCCUPATION)
    var occupation: String? = null,

    @SerializedName("emotional_state")
    @KvoFieldAnnotation(name = KVO_EMOTIONAL_STATE)
    var emotionalState: String? = "",

    @SerializedName("idAuth")
    @KvoFieldAnnotation(name = KVO_ID_AUTH)
    var idAuth: Int = 0,

    @SerializedName("cert")
    @KvoFieldAnnotation(name = KVO_ID_AUTH_CERT)
    var idAuthCert: IdAuthCert? = null,

    @SerializedName("declaration")
    @KvoFieldAnnotation(name = KVO_DECLARATION)
    var declaration: String? = null,

    @SerializedName("audioSincere")
    @KvoFieldAnnotation(name = KVO_AUDIO_SINCERE)
    var audioSincereUrl: String? = null,

    @SerializedName("audioSincereDuration")
    var audioSincereDuration: Int? = 0,

    @SerializedName("avatarAuth")
    @KvoFieldAnnotation(name = KVO_AVATAR_AUTH)
    var avatarAuth: Int = 0,

    @SerializedName("bind_code_str")
    @KvoFieldAnnotation(name = KVO_BIND_CODE)
    var bindCode: String? = "",

    @SerializedName("createTime")
    var createTime: Long = 0L,

    @SerializedName("pictures")
    @KvoFieldAnnotation(name = KVO_PICTURES)
    var pictures: MutableList<String>? = mutableListOf(),

    @SerializedName("imToken")
    val imToken: String = "",

    @SerializedName("imAccid")
    val imAccId: String = "",

    @SerializedName("is_delete")
    val isDelete: Int = 0,

    @SerializedName("is_black")
    @KvoFieldAnnotation(name = KVO_BLACKED)
    var isBlacked: Int = 0,

    @SerializedName("online")
    val online: Int = 0,

    @SerializedName("can_private_chat")
    @KvoFieldAnnotation(name = KVO_CAN_PRIVATE_CHAT)
    var canPrivateChat: Boolean = false,

    @SerializedName("video_show")
    var videoShow: UserVideoShow? = null,

    @SerializedName("remark_name")
    @KvoFieldAnnotation(name = KVO_REMARK_NAME)
    var remarkName: String? = null,

    @SerializedName("active_recently")
    var activeRecently: Int? = 0,

    @SerializedName("callable")
    var callable: Int? = 0,

    @SerializedName("relation")
    @KvoFieldAnnotation(name = KVO_RELATIONSHIP)
    var relationship: Int = 0,

    @SerializedName("nickname_status")
    var nicknameStatus: Int = 1,

    @SerializedName("declaration_status")
    var declarationStatus: Int = 1,

    @SerializedName("sincere_status")
    var sincereStatus: Int = 1,

    @SerializedName("avatar_status")
    var avatarStatus: Int = 1,
    @KvoFieldAnnotation(name = KVO_ZODIACS)
    @SerializedName("zodiacs")
    var zodiacs: String? = null,
    @KvoFieldAnnotation(name = KVO_CONSTELLATION)
    @SerializedName("constellation")
    var constellation: String? = null,
    @KvoFieldAnnotation(name = KVO_LEVEL)
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("level_icon")
    var levelIcon: String? = null,
    @KvoFieldAnnotation(name = KVO_WEALTH_LEVEL)
    @SerializedName("wealth_level")
    var wealthLevel: Int = 0,
    @SerializedName("wealth_lv_icon")
    var wealthLvIcon: String? = null,
    @KvoFieldAnnotation(name = KVO_BANK_CARD)
    @SerializedName("bank_card")
    var bankCard: String? = null
) :
    KvoSource(), Serializable {
    // Each KVO_* string must match the name given in a KvoFieldAnnotation; setValue and
    // notifyKvoEvent find a field or event by that name.
    companion object {
        const val KVO_PHONE = "kvo_phone"
        const val KVO_NICKNAME = "kvo_nickname"
        const val KVO_AGE = "kvo_age"
        const val KVO_AVATAR = "kvo_avatar"
        const val KVO_CURRENT_CITY = "kvo_current_city"
        const val KVO_HEIGHT = "kvo_height"
        const val KVO_WEIGHT = "kvo_weight"
        const val KVO_INCOME = "kvo_income"
        /**
         * KVO_HOMETOWN has no data field of its own. It is attached to the hometown placeholder
         * and raised by updateHometown after province and city change.
         */
        const val KVO_HOMETOWN = "kvo_hometown"
        const val KVO_OCCUPATION = "kvo_occupation"
        const val KVO_EMOTIONAL_STATE = "kvo_emotional_state"
        const val KVO_ID_AUTH = "kvo_id_auth"
        const val KVO_ID_AUTH_CERT = "kvo_id_auth_cert"
        const val KVO_DECLARATION = "kvo_declaration"
        const val KVO_AUDIO_SINCERE = "kvo_audio_sincere"
        const val KVO_AVATAR_AUTH = "kvo_avatar_auth"
        const val KVO_BIND_CODE = "kvo_bind_code"
        const val KVO_PICTURES = "kvo_pictures"
        const val KVO_BLACKED = "kvo_blacked"
        const val KVO_CAN_PRIVATE_CHAT = "kvo_can_private_chat"
        const val KVO_REMARK_NAME = "kvo_remark_name"
        const val KVO_RELATIONSHIP = "kvo_relationship"
        const val KVO_ZODIACS = "kvo_zodiacs"
        const val KVO_CONSTELLATION = "kvo_constellation"
        const val KVO_LEVEL = "kvo_level"
        const val KVO_WEALTH_LEVEL = "kvo_wealth_level"
        const val KVO_BANK_CARD = "kvo_bank_card"
        /**
         * These are the 0/1 values that the Int flag fields use; the is* helpers compare against
         * them exactly.
         */
        const val USER_FALSE = 0
        const val USER_TRUE = 1
    }

    // Placeholder that only carries the KVO key for hometown (province/city) changes
    @KvoFieldAnnotation(name = KVO_HOMETOWN)
    @Transient
    val hometown = Any()


    // An empty input returns before any event. A null list is created first, and items are
    // appended without removing duplicates. Example: pictures ["a"] plus ["b","a"] gives
    // ["a","b","a"], then one KVO_PICTURES event.
    fun addPictureList(pictureList: List<String>) {
        if (pictureList.isEmpty()) {
            return
        }
        if (pictures == null) {
            pictures = mutableListOf()
        }
        pictures?.addAll(pictureList)
        notifyKvoEvent(KVO_PICTURES)
    }

    // removeAll drops every copy of each listed string; ["a","b","a"] minus ["a"] gives ["b"]. If
    // pictures is null, nothing is removed but the event is still sent. An empty input sends no
    // event.
    fun delPictureList(delList: List<String>) {
        if (delList.isEmpty()) {
            return
        }
        for (str in delList) {
            pictures?.removeAll { it == str }
        }
        notifyKvoEvent(KVO_PICTURES)
    }

    // Only exactly 1 counts as blacked; any other value, including 2, returns false.
    fun isBlackedUser() = isBlacked == USER_TRUE

    fun isDeletedUser() = isDelete == USER_TRUE


    // The nickname, level, avatarAuth, pictures and id-auth values are copied even when they are
    // defaults, so an incoming "" nickname or null picture list replaces the current one. Other
    // fields are copied only when they are non-zero, non-null or non-blank. Fields such as sex,
    // isBlacked, relationship, bindCode, zodiacs, constellation and bankCard are not copied at
    // all.
    fun update(userInfo: UserInfo) {
        updateNickname(userInfo.nickname)
        updateUserLevel(userInfo.level, userInfo.levelIcon)

        if (userInfo.avatar.isNotEmpty()) {
            updateAvatar(userInfo.avatar)
        }

        updateAvatarAuth(userInfo.avatarAuth)

        // A null declaration is skipped, but an empty string is applied and clears the current
        // text.
        userInfo.declaration?.let {
            updateDeclaration(it)
        }

        updatePictureList(userInfo.pictures)

        // 0f is treated as "unset", so a real height of zero cannot be merged in through this
        // method; weight and age follow the same rule.
        if (userInfo.height != 0f) {
            updateHeight(userInfo.height)
        }

        userInfo.phone?.let {
            updatePhone(it)
        }

        if (userInfo.weight != 0f) {
            updateWeight(userInfo.weight)
        }

        userInfo.income?.let { updateIncome(it) }

        if (userInfo.age != 0) {
            updateAge(userInfo.age)
        }

        userInfo.occupation?.let { updateOccupation(it) }

        // Blank incoming values keep the current emotional state; current city below follows the
        // same rule.
        if (userInfo.emotionalState.isNotBlank()) {
            updateEmotionalState(userInfo.emotionalState)
        }

        if (userInfo.currentCity.isNotBlank()) {
            updateCurrentCity(userInfo.currentCity)
        }

        userInfo.remarkName?.let {
            updateRemarkName(it)
        }

        val province = userInfo.province
        val city = userInfo.city

        // Province and city are applied only as a pair. If just one is present, the hometown stays
        // unchanged.
        if (!province.isNullOrEmpty() && !city.isNullOrEmpty()) {
            updateHometown(province, city)
        }

        // The URL decides whether this runs; a missing duration becomes 0 rather than keeping the
        // old one.
        userInfo.audioSincereUrl?.let {
            updateSincere(it, userInfo.audioSincereDuration ?: 0)
        }

        // This runs on every merge, so a profile with no cert sets idAuthCert to null.
        updateIdAuthData(userInfo.idAuth, userInfo.idAuthCert)
    }

    fun updateAge(age: Int) {
        setValue(KVO_AGE, age)
    }

    fun updateAvatar(avatar: String) {
        setValue(KVO_AVATAR, avatar)
    }

    fun updateAvatarAuth(isAuth: Int) {
        setValue(KVO_AVATAR_AUTH, isAuth)
    }

    fun updateDeclaration(desc: String) {
        setValue(KVO_DECLARATION, desc)
    }

    fun updateHeight(height: Float) {
        setValue(KVO_HEIGHT, height)
    }

    // province and city carry no KVO annotation, so both are assigned directly and a single
    // KVO_HOMETOWN event covers the pair.
    fun updateHometown(province: String, city: String) {
        this.province = province
        this.city = city
        notifyKvoEvent(KVO_HOMETOWN)
    }

    // The status is set before the cert, so two separate key changes happen in that order.
    fun updateIdAuthData(idAuthSuccess: Int, idAuthCert: IdAuthCert?) {
        setValue(KVO_ID_AUTH, idAuthSuccess)
        setValue(KVO_ID_AUTH_CERT, idAuthCert)
    }

    fun updateIdAuthCert(cert: IdAuthCert?) {
        setValue(KVO_ID_AUTH_CERT, cert)
    }


    // The given list is handed over as is, and null is accepted.
    fun updatePictureList(list: List<String>?) {
        setValue(KVO_PICTURES, list)
    }

    fun updatePhone(phone: String) {
        setValue(KVO_PHONE, phone)
    }

    fun updateBindCode(bindCode: String) {
        setValue(KVO_BIND_CODE, bindCode)
    }

    fun updateWeight(weight: Float) {
        setValue(KVO_WEIGHT, weight)
    }

    fun updateIncome(income: String) {
        setValue(KVO_INCOME, income)
    }

    fun updateOccupation(occupation: String) {
        setValue(KVO_OCCUPATION, occupation)
    }

    fun updateEmotionalState(emotionalState: String?) {
        setValue(KVO_EMOTIONAL_STATE, emotionalState)
    }

    fun updateNickname(nickname: String) {
        setValue(KVO_NICKNAME, nickname)
    }

    fun updateCurrentCity(city: String?) {
        setValue(KVO_CURRENT_CITY, city)
    }

    fun updateBlacked(isBlacked: Int) {
        setValue(KVO_BLACKED, isBlacked)
    }

    fun updateCanPrivateChat(canPrivateChat: Boolean) {
        setValue(KVO_CAN_PRIVATE_CHAT, canPrivateChat)
    }

    fun updateRemarkName(remarkName: String) {
        setValue(KVO_REMARK_NAME, remarkName)
    }

    fun updateRelationship(status: Int) {
        setValue(KVO_RELATIONSHIP, status)
    }

    // URL and duration change together under the one KVO_AUDIO_SINCERE key; the duration has no
    // key of its own.
    fun updateSincere(sincereUrl: String, audioSincereDuration: Int) {
        this.audioSincereUrl = sincereUrl
        this.audioSincereDuration = audioSincereDuration
        notifyKvoEvent(KVO_AUDIO_SINCERE)
    }

    fun isAvatarAuth() = avatarAuth == USER_TRUE

    // If sex holds a value matching neither EGender.FEMALE nor EGender.MALE, both isFemale and
    // isMale return false.
    fun isFemale() = sex == EGender.FEMALE.value

    fun isIdAuth() = idAuth == USER_TRUE

    fun isMale() = sex == EGender.MALE.value

    // A status of 0 means "in review". Any other value, including the default 1, means not in
    // review; the three status checks below read the same way.
    fun isNicknameInReview() = nicknameStatus == USER_FALSE

    fun isDeclarationInReview() = declarationStatus == USER_FALSE

    fun isSincereInReview() = sincereStatus == USER_FALSE

    fun isAvatarInReview() = avatarStatus == USER_FALSE

    // Builds a short one-line text of identity fields; sex is printed as its raw Int.
    fun simpleInfo(): String {
        return "uid=$uid, nick=$nickname, avatar=$avatar, age=$age, gender=$sex"
    }

    // A blank icon keeps the previous levelIcon while the level still changes. For example, (3,
    // "") leaves the icon as it was and sets level 3. The icon is assigned before setValue, so it
    // is already in place when the level change goes through.
    fun updateUserLevel(lv: Int, icon: String?) {
        if (icon.isNotBlank()) {
            this.levelIcon = icon
        }
        setValue(KVO_LEVEL, lv)
    }

    fun updateZodiacs(zodiacs: String) {
        setValue(KVO_ZODIACS, zodiacs)
    }

    fun updateConstellation(constellation: String) {
        setValue(KVO_CONSTELLATION, constellation)
    }

    fun updateBankCard(bankCard: String) {
        setValue(KVO_BANK_CARD, bankCard)
    }

    // callable and activeRecently are nullable; a null value never equals USER_TRUE, so these
    // return false.
    fun isCallable() = callable == USER_TRUE

    fun isActiveRecently() = activeRecently == USER_TRUE

    // online is a val read from JSON; no method in this class changes it.
    fun isOnline() = online == USER_TRUE
}
