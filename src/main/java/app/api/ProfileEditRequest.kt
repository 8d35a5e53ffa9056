package app.api

/**
 * Only editType is required; every other field defaults to null. As a plain class, it gets no
 * generated equals or copy.
 */
class ProfileEditRequest(
    val editType: String,
    val value: String? = null,
    val description: String? = null,
    val sex: Int? = null,
    val age: Int? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val birthday: String? = null,
    val city: String? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val job: String? = null,
    val rating: Float? = null,
    val ratio: Float? = null,
    val remark: String? = null,
    val level: Int? = null,
    val province: String? = null,
    val count: Int? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    val status: Int? = null,
    val signature: String? = null,
    val email: String? = null
)
