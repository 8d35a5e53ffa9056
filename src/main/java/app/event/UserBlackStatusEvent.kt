/*
 * Carries a user's black state as an int; isBlack is true only for 1, and toString prints the raw
 * value.
 */
package app.event

class UserBlackStatusEvent(
    val uid: Long,
    val imId: String,
    val black: Int
) {
    fun getBlackState(): Int = black

    fun isBlack() = black == 1

    override fun toString(): String {
        return "uid=$uid, imId=$imId, isBlack=$black"
    }
}
