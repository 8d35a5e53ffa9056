/*
 * Carries one profile edit: editType is always required, while every other field defaults to null,
 * so a caller can fill in just the fields it needs.
 */
package app.api

class ProfileEditRequest(
    val editType: String,
    val phone: String? = null,
    val username: String? = null,
    val age: Int? = null,
    val gender: Int? = null,
    val avatar: String? = null,
    val province: String? = null,
    val city: String? = null,
    val occupation: String? = null,
    val car: Int? = null,
    val house: Int? = null,
    val emotionalState: String? = null,
    val height: Float? = null,
    val weight: Float? = null,
    val income: String? = null,
    val idAuth: Int? = null,
    val declaration: String? = null,
    val avatarAuth: Int? = null,
    val pictures: List<String>? = null,
    val sincere: String? = null,
    val sincereDuration: Int? = null,
    val constellation: String? = null,
    val zodiacs: String? = null
)
