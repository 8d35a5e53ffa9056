/*
 * Carries an optional nickname and an optional avatar value as one event.
 */
package event

data class UpdateOfficialInfoEvent(
    val mNickName: String?,
    val mAvatar: String?
)
